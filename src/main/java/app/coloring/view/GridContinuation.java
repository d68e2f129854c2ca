/*
 * Stores a suspended BattleView.animateScore call and resumes it by calling animateScore with zero
 * for each of its four int arguments and this frame.
 */
package app.coloring.view;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended-call frame for BattleView.animateScore; I$0 to I$5 hold ints kept across suspension.
 */
public final class GridContinuation extends ContinuationImpl {
   public int I$0;
   public int I$1;
   public int I$2;
   public int I$3;
   public int I$4;
   public int I$5;
   /**
    * The view the call runs on, kept alongside the six int slots while suspended.
    */
   public BattleView L$0;
   public int label;
   public Object result;
   public final BattleView grid;

   public GridContinuation(BattleView $receiver, Continuation completion) {
      super(completion);
      this.grid = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells animateScore that this entry resumes a suspension instead of starting
      // fresh.
      this.label |= Integer.MIN_VALUE;
      return this.grid.animateScore(0, 0, 0, 0, this);
   }
}
