/*
 * Holds the two shared transition instances, made once in the static initializer: a do-nothing
 * transition that returns false, and the cross-fade.
 */
package app.image.transition;

import app.image.target.ImageTarget;

public final class NoTransition implements ImageTransition
{
    public static final NoTransition NONE;
    public static final CrossFadeTransition CROSS_FADE;
    
    @Override
    public final boolean transition(final Object resource, final ImageTarget target) {
        return false;
    }

    static {
        NONE = new NoTransition();
        CROSS_FADE = new CrossFadeTransition();
    }
}
