/*
 * Fades an image view from the drawable it currently shows to a newly loaded one. It also acts as
 * a transition factory, but its factory method hands back the do-nothing transition for every
 * kind.
 */
package app.image.transition;

import app.image.target.ImageTarget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public class CrossFadeTransition implements ImageTransition, TransitionFactory
{
    @Override
    public boolean transition(final Object resource, final ImageTarget target) {
        final Drawable value = (Drawable)resource;
        final ImageView imageView = target.imageView;
        // fade from the current drawable, or from transparent when there is none
        Drawable drawable;
        if ((drawable = imageView.getDrawable()) == null) {
            drawable = new ColorDrawable(0);
        }
        // With cross-fade disabled, the old layer stays opaque while the new layer fades in over
        // it across 300 ms.
        final TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { drawable, value });
        transitionDrawable.setCrossFadeEnabled(false);
        transitionDrawable.startTransition(300);
        imageView.setImageDrawable(transitionDrawable);
        // Returning true marks that the drawable was set here; NoTransition sets nothing and
        // returns false.
        return true;
    }

    @Override
    public ImageTransition transitionFor(final int kind) {
        return NoTransition.NONE;
    }
}
