/*
 * Builds at class load a table from a PainterPosition's ordinal to a case number from 1 to 16, so
 * a switch over positions can branch on that number. Numbers follow the order listed below, not
 * the enum order: the TOP, BOTTOM, LEFT and RIGHT groups of three come first, then the four MID
 * positions. For example, the slot at TOP_CENTER's ordinal holds 3 whatever that ordinal is.
 */
package app.coloring.view;

import com.veltelix.pirates.team.app.android.data.model.coloring.PainterPosition;

public abstract class PainterPositionSwitch {
   /**
    * Indexed by PainterPosition ordinal. Each slot holds its case number, or 0 for a constant not
    * listed here.
    */
   public static final int[] $SwitchMap$com$veltelix$pirates$team$app$android$data$model$coloring$PainterPosition;

   static {
      // One slot per enum constant, so any ordinal is in range.
      int[] positionMap = new int[PainterPosition.values().length];
      // Each write sits in its own try so that a constant absent at run time throws
      // NoSuchFieldError. That error is swallowed, leaving that slot at 0 while the rest of the
      // table is still filled.
      try {
         positionMap[PainterPosition.TOP_LEFT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.TOP_RIGHT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.TOP_CENTER.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.BOTTOM_LEFT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.BOTTOM_RIGHT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.BOTTOM_CENTER.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.LEFT_TOP.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.LEFT_CENTER.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.LEFT_BOTTOM.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.RIGHT_TOP.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.RIGHT_CENTER.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.RIGHT_BOTTOM.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.LEFT_TOP_MID.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.LEFT_BOTTOM_MID.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.RIGHT_TOP_MID.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[PainterPosition.RIGHT_BOTTOM_MID.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      // Published only after every slot is written.
      $SwitchMap$com$veltelix$pirates$team$app$android$data$model$coloring$PainterPosition = positionMap;
   }
}
