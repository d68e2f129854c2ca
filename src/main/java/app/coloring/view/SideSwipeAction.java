/*
 * Callback that picks a battle side on the given BattleView: id 0 selects LEFT and any other id
 * selects RIGHT. It returns Unit either way.
 */
package app.coloring.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SideSwipeAction implements Function0 {
   public final BattleView panel;
   public final int id;

   public SideSwipeAction(BattleView panel, int id) {
      this.id = id;
      this.panel = panel;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
         case 0:
            // Ignored while input is disabled; Unit is returned either way.
            if (this.panel.isEnabled()) {
               this.panel.selectSide(BattleSide.LEFT);
            }
            break;
         // Every id other than 0 falls here, so both 1 and -1 choose RIGHT.
         default:
            if (this.panel.isEnabled()) {
               this.panel.selectSide(BattleSide.RIGHT);
            }
      }

      return Unit.INSTANCE;
   }
}
