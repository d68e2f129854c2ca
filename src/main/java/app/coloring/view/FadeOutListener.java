/*
 * Animator listener that, once an animation ends, hides a view and runs PuzzleView's companion
 * checkResult on the board. Start, repeat and cancel callbacks have no effect.
 */
package app.coloring.view;

import android.animation.Animator;
import android.view.View;

public final class FadeOutListener implements Animator.AnimatorListener {
   public final PuzzleView board;
   public final int id;
   public final View view;

   public FadeOutListener(View view, PuzzleView board, int id) {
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
      // Case 0 and the default branch are identical, so any id leads to the same steps. The view
      // becomes INVISIBLE (4) while still taking up layout space, and then the board's result is
      // checked.
      switch(this.id) {
         case 0:
            this.view.setVisibility(4);
            PuzzleView.Companion.checkResult(this.board);
            break;
         default:
            this.view.setVisibility(4);
            PuzzleView.Companion.checkResult(this.board);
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
