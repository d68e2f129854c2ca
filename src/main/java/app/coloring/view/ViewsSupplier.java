package app.coloring.view;

import android.widget.ImageView;
import com.veltelix.pirates.team.app.android.databinding.ViewPuzzleBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Supplies image views from the PuzzleView binding.
 */
public final class ViewsSupplier implements Function0 {
   public final PuzzleView board;
   public final int id;

   public ViewsSupplier(PuzzleView board, int id) {
      this.id = id;
      this.board = board;
   }

   @Override
   public final Object invoke() {
      int mode = this.id;
      ViewPuzzleBinding binding = this.board.getViews();
      // Only id 0 selects the six cells, image2 to image7 in order; any other id gives the three
      // strips.
      if (mode != 0) {
         return CollectionsKt.listOf(new ImageView[]{binding.column1, binding.column2, binding.row1});
      } else {
         return CollectionsKt.listOf(new ImageView[]{binding.image2, binding.image3, binding.image4, binding.image5, binding.image6, binding.image7});
      }
   }
}
