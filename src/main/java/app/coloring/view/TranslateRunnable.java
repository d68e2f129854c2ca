package app.coloring.view;

import android.widget.ImageView;


/**
 * Animates a card element back to its resting offset over 300 ms.
 */
public final class TranslateRunnable implements Runnable {
   public final GuessCardView board;
   public final int id;

   public TranslateRunnable(GuessCardView board, int id) {
      this.id = id;
      this.board = board;
   }

   @Override
   public final void run() {
      int mode = this.id;
      // Any nonzero id resets imageView on both axes; id 0 resets only the X offset of the
      // question text view.
      if (mode != 0) {
         ((ImageView)this.board.getBinding().imageView).animate().translationX(0.0F).translationY(0.0F).setDuration(300L).start();
      } else {
         this.board.getBinding().tvGuessQuestion.animate().translationX(0.0F).setDuration(300L).start();
      }
   }
}
