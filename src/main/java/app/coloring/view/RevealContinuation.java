package app.coloring.view;

import java.util.List;
import yb.c_2;

/**
 * Suspended-call frame for QuizRoundView.bindData; L$0 and L$1 keep the view and a list between
 * resumes.
 */
public final class RevealContinuation extends c_2 {
   public QuizRoundView L$0;
   public List L$1;
   public int label;
   public Object result;
   public final QuizRoundView reveal;

   public RevealContinuation(QuizRoundView $receiver, c_2 completion) {
      super(completion);
      this.reveal = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit on label marks this as a resumed call before bindData re-enters.
      this.label |= Integer.MIN_VALUE;
      return this.reveal.bindData(null, this);
   }
}
