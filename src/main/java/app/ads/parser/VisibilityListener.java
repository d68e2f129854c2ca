/*
 * Animator listener that hides parts of an OverlayViews set when an animation ends, with the mode
 * fixed at construction deciding which parts. Start, cancel and repeat callbacks only read the
 * mode and change no views.
 */
package app.ads.parser;

import android.animation.Animator;

public final class VisibilityListener implements Animator.AnimatorListener {
  public final int mode;
  public final OverlayViews views;

  public VisibilityListener(OverlayViews views, int mode) {
    this.mode = mode;
    this.views = views;
  }

  private final void dispatchStart(Animator animation) {
  }

  private final void dispatchEnd(Animator animation) {
  }

  private final void dispatchCancel(Animator animation) {
  }

  private final void dispatchRepeat(Animator animation) {
  }

  private final void hideRow(Animator animation) {
  }

  private final void hideStack(Animator animation) {
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
    int currentMode = this.mode;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // Mode 0 sets the overlay and container to GONE (8). Any other mode hides each button only if
    // it is enabled, so a disabled button keeps its current visibility.
    switch(this.mode) {
      case 0:
        OverlayViews target = this.views;
        target.overlay.setVisibility(8);
        target = this.views;
        target.container.setVisibility(8);
        break;
      default:
        target = this.views;
        if (target.primaryButton.isEnabled()) {
          target.primaryButton.setVisibility(8);
        }

        target = this.views;
        if (target.secondaryButton.isEnabled()) {
          target.secondaryButton.setVisibility(8);
        }
    }

  }

  @Override
  public final void onAnimationRepeat(Animator animation) {
    int currentMode = this.mode;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    int currentMode = this.mode;
  }
}
