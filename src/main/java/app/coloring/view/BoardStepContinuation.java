/*
 * Stores a suspended PuzzleView2.bindData call across suspension and resumes it by calling
 * bindData with null and this frame.
 */
package app.coloring.view;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoardStepContinuation extends ContinuationImpl {
   public PuzzleView2 L$0;
   public Object L$1;
   public int label;
   public Object result;
   public final PuzzleView2 board;

   public BoardStepContinuation(PuzzleView2 $receiver, Continuation completion) {
      super(completion);
      this.board = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit signals a resume; the lower bits keep the step label.
      this.label |= Integer.MIN_VALUE;
      return this.board.bindData(null, this);
   }
}
