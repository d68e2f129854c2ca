package app.coloring.view;

import Fb.a_2;
import androidx.appcompat.widget.AppCompatImageView;
import app.collections.l;
import app.ui.binding.PuzzleBinding;

/**
 * Supplies image views from the PuzzleView2 binding.
 */
public final class CornerViewsSupplier implements a_2 {
   public final PuzzleView2 board;
   public final int id;

   public CornerViewsSupplier(PuzzleView2 board, int id) {
      this.id = id;
      this.board = board;
   }

   @Override
   public final Object invoke() {
      int mode = this.id;
      PuzzleBinding binding = this.board.binding;
      // The nonzero list has five views, and its second entry is primaryImage4. Id 0 gives primary
      // images 1 to 9 in order.
      if (mode != 0) {
         return l.h(new AppCompatImageView[]{binding.secondaryImage1, binding.primaryImage4, binding.secondaryImage2, binding.secondaryImage3, binding.secondaryImage4});
      } else {
         return l.h(new AppCompatImageView[]{binding.primaryImage1, binding.primaryImage2, binding.primaryImage3, binding.primaryImage4, binding.primaryImage5, binding.primaryImage6, binding.primaryImage7, binding.primaryImage8, binding.primaryImage9});
      }
   }
}
