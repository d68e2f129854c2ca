/*
 * Carries a suspended NodeGraphView.bindData call, keeping the view and a List, and on resume
 * calls bindData again with null and this frame.
 */
package app.coloring.view;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FillContinuation extends ContinuationImpl {
   public NodeGraphView L$0;
   public List L$1;
   public int label;
   public Object result;
   public final NodeGraphView fill;

   public FillContinuation(NodeGraphView $receiver, Continuation completion) {
      super(completion);
      this.fill = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit lets bindData recognize a resumed frame.
      this.label |= Integer.MIN_VALUE;
      return this.fill.bindData(null, this);
   }
}
