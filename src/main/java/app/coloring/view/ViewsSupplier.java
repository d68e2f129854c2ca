package app.coloring.view;

import Fb.a_2;
import androidx.appcompat.widget.AppCompatImageView;
import app.collections.l;
import app.ui.binding.PuzzleViews;

/**
 * Supplies image views from the PuzzleView binding.
 */
public final class ViewsSupplier implements a_2 {
   public final PuzzleView board;
   public final int id;

   public ViewsSupplier(PuzzleView board, int id) {
      this.id = id;
      this.board = board;
   }

   @Override
   public final Object invoke() {
      int mode = this.id;
      PuzzleViews binding = this.board.binding;
      // Only id 0 selects the six primary images, in slot order 1 to 6; any other id gives the
      // three secondary ones.
      if (mode != 0) {
         return l.h(new AppCompatImageView[]{(AppCompatImageView)binding.secondaryImage1, (AppCompatImageView)binding.secondaryImage2, (AppCompatImageView)binding.secondaryImage3});
      } else {
         return l.h(new AppCompatImageView[]{(AppCompatImageView)binding.primaryImage1, (AppCompatImageView)binding.primaryImage2, (AppCompatImageView)binding.primaryImage3, (AppCompatImageView)binding.primaryImage4, (AppCompatImageView)binding.primaryImage5, (AppCompatImageView)binding.primaryImage6});
      }
   }
}
