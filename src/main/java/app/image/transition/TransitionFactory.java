/*
 * Maps an integer kind to the image transition to use for it.
 */
package app.image.transition;

public interface TransitionFactory
{
    ImageTransition transitionFor(final int kind);
}
