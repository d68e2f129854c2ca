/*
 * Keeps the state of a suspended PuzzleView.bindData call and restarts it on resume, passing null
 * as the data argument along with this frame.
 */
package app.coloring.view;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoardContinuation extends ContinuationImpl {
   public PuzzleView L$0;
   public Object L$1;
   public int label;
   public Object result;
   public final PuzzleView board;

   public BoardContinuation(PuzzleView $receiver, Continuation completion) {
      super(completion);
      this.board = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this entry to bindData as a resume rather than a first call.
      this.label |= Integer.MIN_VALUE;
      return this.board.bindData(null, this);
   }
}
