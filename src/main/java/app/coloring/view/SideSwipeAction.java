package app.coloring.view;

import Fb.a_2;
import sb.x_2;

/**
 * Moves the panel to a side; id 0 means LEFT and every other id means RIGHT.
 */
public final class SideSwipeAction implements a_2 {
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
            // Ignored while input is disabled; x_2.a is returned either way.
            if (this.panel.inputEnabled) {
               this.panel.setSide(BattleSide.LEFT);
            }
            break;
         default:
            if (this.panel.inputEnabled) {
               this.panel.setSide(BattleSide.RIGHT);
            }
      }

      return x_2.a;
   }
}
