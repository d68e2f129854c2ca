/*
 * Frame for a suspended BattleView.bindData call: it keeps the view in L$0 and a List in L$1, and
 * it re-enters bindData with null and itself on resume.
 */
package app.coloring.view;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ColumnContinuation extends ContinuationImpl {
   public BattleView L$0;
   public List L$1;
   public int label;
   public Object result;
   public final BattleView column;

   public ColumnContinuation(BattleView $receiver, Continuation completion) {
      super(completion);
      this.column = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags the call that follows as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.column.bindData(null, this);
   }
}
