/*
 * Holds the saved state of a suspended ColoringBoardView.bindChallenge call and re-enters that
 * method with this frame when the awaited work resumes.
 */
package app.coloring.view;

import com.veltelix.pirates.team.app.android.data.model.coloring.FillChallenge;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BindChallengeContinuation extends ContinuationImpl {
   public ColoringBoardView L$0;
   /**
    * Kept across the suspension together with the view in L$0.
    */
   public FillChallenge L$1;
   public int label;
   public Object result;
   public final ColoringBoardView board;

   public BindChallengeContinuation(ColoringBoardView $receiver, Continuation completion) {
      super(completion);
      this.board = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells bindChallenge that this frame is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.board.bindChallenge(this);
   }
}
