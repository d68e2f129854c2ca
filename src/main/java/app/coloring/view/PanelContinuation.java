package app.coloring.view;

import yb.c_2;

/**
 * Suspended-call frame for BattleView.startRound; it holds only the view in L$0.
 */
public final class PanelContinuation extends c_2 {
   public BattleView L$0;
   public int label;
   public Object result;
   public final BattleView panel;

   public PanelContinuation(BattleView $receiver, c_2 completion) {
      super(completion);
      this.panel = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resume; startRound receives null plus this frame.
      this.label |= Integer.MIN_VALUE;
      return this.panel.startRound(null, this);
   }
}
