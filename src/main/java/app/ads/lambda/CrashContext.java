/*
 * View binding for the quiz round layout: inflate or bind finds each child view by id and returns
 * an instance whose fields point at those views, with the battle bracket wrapped in its own
 * QuizBattleTreeBinding. The three inflate overloads differ only in how the new root is attached,
 * and all end in bind. The public two-argument constructor builds a different kind of instance
 * that stores only owner and task, leaving every view and the root null, so getRoot returns null
 * for it.
 */
package app.ads.lambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of view_quiz_round: the battle bracket, the two answer cards, the question and the result card.
 * The same name also serves as the crash-report context (owner: the report controller, task: the
 * settings task), built with the two-argument constructor; the views are null in that role.
 */
public final class CrashContext implements androidx.viewbinding.ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final com.google.android.material.card.MaterialCardView cvLeft;
   public final com.google.android.material.card.MaterialCardView cvRight;
   public final android.widget.ImageView imgAnswerLeft;
   public final android.widget.ImageView imgAnswerRight;
   public final android.widget.TextView tvQuestion;
   public final com.google.android.material.card.MaterialCardView cvResult;
   public final android.widget.ImageView imgAnswerResult;
   /**
    * Set only by the two-argument constructor; null on every instance made by bind.
    */
   public final Object owner;
   public final Object task;
   public final app.ads.lambda.QuizBattleTreeBinding battleLayout;

   /**
    * Used only by bind, after every view was found, so none of the view fields is null here.
    */
   private CrashContext(android.widget.FrameLayout rootView, com.google.android.material.card.MaterialCardView cvLeft, com.google.android.material.card.MaterialCardView cvRight, android.widget.ImageView imgAnswerLeft, android.widget.ImageView imgAnswerRight, android.widget.TextView tvQuestion, com.google.android.material.card.MaterialCardView cvResult, android.widget.ImageView imgAnswerResult, app.ads.lambda.QuizBattleTreeBinding battleLayout) {
      this.rootView = rootView;
      this.cvLeft = cvLeft;
      this.cvRight = cvRight;
      this.imgAnswerLeft = imgAnswerLeft;
      this.imgAnswerRight = imgAnswerRight;
      this.tvQuestion = tvQuestion;
      this.cvResult = cvResult;
      this.imgAnswerResult = imgAnswerResult;
      this.battleLayout = battleLayout;
      this.owner = null;
      this.task = null;
   }

   /**
    * Any view field or getRoot used on an instance built here gives null.
    */
   public CrashContext(Object owner, Object task) {
      this.rootView = null;
      this.cvLeft = null;
      this.cvRight = null;
      this.imgAnswerLeft = null;
      this.imgAnswerRight = null;
      this.tvQuestion = null;
      this.cvResult = null;
      this.imgAnswerResult = null;
      this.battleLayout = null;
      this.owner = owner;
      this.task = task;
   }

   /**
    * The root must be the FrameLayout passed to bind; null for an instance built with the
    * two-argument constructor.
    */
   @Override
   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * With no parent the inflated root gets no layout params from a parent and stays unattached.
    */
   public static CrashContext inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Throws at once for a null parent, since the new root is found among the parent's children.
    */
   public static CrashContext inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // The two-argument inflate attaches the layout and returns the parent, so the new root is
      // taken as the parent's last child.
      inflater.inflate(R.layout.view_quiz_round, parent);
      return bind(parent.getChildAt(parent.getChildCount() - 1));
   }

   /**
    * The parent is used only for layout params unless attachToParent is true, and then it must be
    * non-null.
    */
   public static CrashContext inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_quiz_round, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static CrashContext bind(View rootView) {
      int id;
      // id always holds the last id tried, so a break leaves it at the first missing view and the
      // error names that view.
      missingId: {
         id = R.id.cv_left;
         com.google.android.material.card.MaterialCardView cvLeft = rootView.findViewById(id);
         if (cvLeft == null) {
            break missingId;
         }
         id = R.id.cv_right;
         com.google.android.material.card.MaterialCardView cvRight = rootView.findViewById(id);
         if (cvRight == null) {
            break missingId;
         }
         id = R.id.img_answer_left;
         android.widget.ImageView imgAnswerLeft = rootView.findViewById(id);
         if (imgAnswerLeft == null) {
            break missingId;
         }
         id = R.id.img_answer_right;
         android.widget.ImageView imgAnswerRight = rootView.findViewById(id);
         if (imgAnswerRight == null) {
            break missingId;
         }
         id = R.id.tv_question;
         android.widget.TextView tvQuestion = rootView.findViewById(id);
         if (tvQuestion == null) {
            break missingId;
         }
         id = R.id.cv_result;
         com.google.android.material.card.MaterialCardView cvResult = rootView.findViewById(id);
         if (cvResult == null) {
            break missingId;
         }
         id = R.id.img_answer_result;
         android.widget.ImageView imgAnswerResult = rootView.findViewById(id);
         if (imgAnswerResult == null) {
            break missingId;
         }
         id = R.id.battle_layout;
         View battleLayoutRoot = rootView.findViewById(id);
         if (battleLayoutRoot == null) {
            break missingId;
         }
         // Can itself throw the same NullPointerException, naming a missing child of the bracket.
         app.ads.lambda.QuizBattleTreeBinding battleLayout = app.ads.lambda.QuizBattleTreeBinding.bind(battleLayoutRoot);
         // The root must be a FrameLayout; any other view type fails here with ClassCastException.
         return new CrashContext((android.widget.FrameLayout) rootView, cvLeft, cvRight, imgAnswerLeft, imgAnswerRight, tvQuestion, cvResult, imgAnswerResult, battleLayout);
      }
      // Turns the numeric id into its full resource name, for example the package, the id type and
      // "cv_left", for the message.
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
