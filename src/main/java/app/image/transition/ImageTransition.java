/*
 * Contract for applying a loaded resource to an image target; implementations return whether they
 * applied it.
 */
package app.image.transition;

import app.image.target.ImageTarget;

public interface ImageTransition
{
    boolean transition(final Object resource, final ImageTarget target);
}
