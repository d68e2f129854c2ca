/*
 * View binding for the battle bracket layout: inflate or bind looks up the two bracket lists and
 * the final answer image by id and keeps them with the FrameLayout root. CrashContext.bind uses
 * bind for its nested bracket, so a missing child here fails that outer bind too.
 */
package app.ads.lambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of view_quiz_battle_tree: the left and right bracket trees and the final answer between them.
 */
public final class QuizBattleTreeBinding implements androidx.viewbinding.ViewBinding {
   /**
    * The root must be a FrameLayout, since bind casts it.
    */
   private final android.widget.FrameLayout rootView;
   public final androidx.recyclerview.widget.RecyclerView rvLeft;
   public final androidx.recyclerview.widget.RecyclerView rvRight;
   public final android.widget.ImageView imgAnswerResult;

   private QuizBattleTreeBinding(android.widget.FrameLayout rootView, androidx.recyclerview.widget.RecyclerView rvLeft, androidx.recyclerview.widget.RecyclerView rvRight, android.widget.ImageView imgAnswerResult) {
      this.rootView = rootView;
      this.rvLeft = rvLeft;
      this.rvRight = rvRight;
      this.imgAnswerResult = imgAnswerResult;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }

   public static QuizBattleTreeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * A null parent is refused because the new root is read back from the parent's children.
    */
   public static QuizBattleTreeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // Attaches and returns the parent, so the inflated root is the last child.
      inflater.inflate(R.layout.view_quiz_battle_tree, parent);
      return bind(parent.getChildAt(parent.getChildCount() - 1));
   }

   /**
    * With attachToParent false the parent only supplies layout params; with it true the parent
    * must be non-null.
    */
   public static QuizBattleTreeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_quiz_battle_tree, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static QuizBattleTreeBinding bind(View rootView) {
      int id;
      // Each failed lookup breaks with id still set to that view, so the message names the first
      // missing one.
      missingId: {
         id = R.id.rv_left;
         androidx.recyclerview.widget.RecyclerView rvLeft = rootView.findViewById(id);
         if (rvLeft == null) {
            break missingId;
         }
         id = R.id.rv_right;
         androidx.recyclerview.widget.RecyclerView rvRight = rootView.findViewById(id);
         if (rvRight == null) {
            break missingId;
         }
         id = R.id.img_answer_result;
         android.widget.ImageView imgAnswerResult = rootView.findViewById(id);
         if (imgAnswerResult == null) {
            break missingId;
         }
         // Reached only when all three lookups succeeded.
         return new QuizBattleTreeBinding((android.widget.FrameLayout) rootView, rvLeft, rvRight, imgAnswerResult);
      }
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
