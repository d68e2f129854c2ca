package app.coloring.view;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended-call frame for BattleView.bindChallenge; it holds only the view in L$0.
 */
public final class PanelContinuation extends ContinuationImpl {
   public BattleView L$0;
   public int label;
   public Object result;
   public final BattleView panel;

   public PanelContinuation(BattleView $receiver, Continuation completion) {
      super(completion);
      this.panel = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resume; bindChallenge receives null plus this frame.
      this.label |= Integer.MIN_VALUE;
      return this.panel.bindChallenge(null, this);
   }
}
