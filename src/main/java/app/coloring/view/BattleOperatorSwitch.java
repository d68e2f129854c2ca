/*
 * Builds, once at class load, a table that turns a BattleOperator's ordinal into a case number: 1
 * for PLUS, 2 for MINUS, 3 for MULTIPLY and 4 for DIVIDE. A switch can then branch on that number,
 * and any ordinal not listed reads 0.
 */
package app.coloring.view;

import com.veltelix.pirates.team.app.android.data.model.BattleOperator;

public abstract class BattleOperatorSwitch {
   /**
    * Indexed by BattleOperator ordinal and filled by the static block below before any read.
    */
   public static final int[] $SwitchMap$N3$BattleSide;

   static {
      int[] sideMap = new int[BattleSide.values().length];
      try {
         sideMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         BattleSide side = BattleSide.LEFT;
         sideMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      // Sized by the enum's value count, so every ordinal is a valid index. Each write is wrapped
      // so that a constant missing at run time leaves its slot at 0 instead of failing class init.
      int[] operatorMap = new int[BattleOperator.values().length];
      try {
         operatorMap[BattleOperator.PLUS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         operatorMap[BattleOperator.MINUS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         operatorMap[BattleOperator.MULTIPLY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         operatorMap[BattleOperator.DIVIDE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      // Only the operator table is published; the side table is discarded.
      $SwitchMap$N3$BattleSide = operatorMap;
   }
}
