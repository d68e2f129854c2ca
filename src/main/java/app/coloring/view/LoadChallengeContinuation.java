/*
 * Keeps a suspended ColoringBoardView.bindData call, with its List in L$1, and on resume calls
 * bindData again with null and this frame.
 */
package app.coloring.view;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended-call frame for ColoringBoardView.bindData; the field named list holds the view.
 */
public final class LoadChallengeContinuation extends ContinuationImpl {
   public ColoringBoardView L$0;
   public List L$1;
   public int label;
   public Object result;
   /**
    * Set once in the constructor, so each resume goes to the same view.
    */
   public final ColoringBoardView list;

   public LoadChallengeContinuation(ColoringBoardView $receiver, Continuation completion) {
      super(completion);
      this.list = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags this call to bindData as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.list.bindData(null, this);
   }
}
