package app.coloring.view;

import java.util.List;
import yb.c_2;

/**
 * Suspended-call frame for ColoringBoardView.loadChallenge; the field named list holds the view.
 */
public final class LoadChallengeContinuation extends c_2 {
   public ColoringBoardView L$0;
   public List L$1;
   public int label;
   public Object result;
   public final ColoringBoardView list;

   public LoadChallengeContinuation(ColoringBoardView $receiver, c_2 completion) {
      super(completion);
      this.list = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resume; loadChallenge receives null plus this frame.
      this.label |= Integer.MIN_VALUE;
      return this.list.loadChallenge(null, this);
   }
}
