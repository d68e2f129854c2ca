/*
 * Animator listener that, when an animation ends, hides the given view and then has the
 * PuzzleView2 check the result. Start, repeat and cancel events do nothing.
 */
package app.coloring.view;

import android.animation.Animator;
import android.view.View;

public final class FadeOutBoardListener implements Animator.AnimatorListener {
   public final PuzzleView2 board;
   public final int id;
   public final View view;

   public FadeOutBoardListener(View view, PuzzleView2 board, int id) {
      this.id = id;
      this.view = view;
      this.board = board;
   }

   private final void noOpCancel(Animator animator) {}

   private final void noOpRepeat(Animator animator) {}

   private final void noOpStart(Animator animator) {}

   private final void noOpCancelSecond(Animator animator) {}

   private final void noOpRepeatSecond(Animator animator) {}

   private final void noOpStartSecond(Animator animator) {}

   @Override
   public final void onAnimationCancel(Animator animator) {
      int mode = this.id;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Both branches act the same, so id does not change the outcome. The view becomes INVISIBLE
      // (4), which keeps its layout space, and checkResult runs only after the view is hidden.
      switch(this.id) {
         case 0:
            this.view.setVisibility(4);
            this.board.checkResult();
            break;
         default:
            this.view.setVisibility(4);
            this.board.checkResult();
      }

   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      int mode = this.id;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      int mode = this.id;
   }
}
