package app.coloring.view;

import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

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
      // imageUrls text view.
      if (mode != 0) {
         ((ImageView)this.board.binding.imageView).animate().translationX(0.0F).translationY(0.0F).setDuration(300L).start();
      } else {
         ((MaterialTextView)this.board.binding.imageUrls).animate().translationX(0.0F).setDuration(300L).start();
      }
   }
}
