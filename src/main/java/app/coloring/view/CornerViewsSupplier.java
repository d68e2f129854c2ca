package app.coloring.view;

import android.widget.ImageView;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import app.ui.binding.PuzzleBinding;

/**
 * Supplies image views from the PuzzleView2 binding.
 */
public final class CornerViewsSupplier implements Function0 {
   public final PuzzleView2 board;
   public final int id;

   public CornerViewsSupplier(PuzzleView2 board, int id) {
      this.id = id;
      this.board = board;
   }

   @Override
   public final Object invoke() {
      int mode = this.id;
      PuzzleBinding binding = this.board.getBinding();
      // The nonzero list has the five trigger views (rows 1 to 3, then columns 1 and 2). Id 0 gives
      // the nine grid cells in row-major order.
      if (mode != 0) {
         return CollectionsKt.listOf(new ImageView[]{binding.iv1, binding.iv5, binding.iv9, binding.iv15, binding.iv16});
      } else {
         return CollectionsKt.listOf(new ImageView[]{binding.iv2, binding.iv3, binding.iv4, binding.iv6, binding.iv7, binding.iv8, binding.iv10, binding.iv11, binding.iv12});
      }
   }
}
