/*
 * Saved state for a suspended QuizRoundView.bindData call, keeping the view and a List, and
 * re-entering bindData with null and this frame on resume.
 */
package app.coloring.view;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RevealContinuation extends ContinuationImpl {
   public QuizRoundView L$0;
   public List L$1;
   public int label;
   public Object result;
   public final QuizRoundView reveal;

   public RevealContinuation(QuizRoundView $receiver, Continuation completion) {
      super(completion);
      this.reveal = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the re-entry into bindData as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.reveal.bindData(null, this);
   }
}
