/*
 * Every inflate variant ends in bind. bind finds the image and the list by id and casts the root
 * to FrameLayout. The two-argument inflate needs a parent and adds the layout to it. The
 * three-argument inflate uses the parent only when attachToParent asks for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of ranking_view: the random item image shown over the face and the ranking list.
 */
public final class RankingViewBinding implements androidx.viewbinding.ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final androidx.appcompat.widget.AppCompatImageView ivItemRandom;
   public final androidx.recyclerview.widget.RecyclerView rvRanking;

   private RankingViewBinding(android.widget.FrameLayout rootView, androidx.appcompat.widget.AppCompatImageView ivItemRandom, androidx.recyclerview.widget.RecyclerView rvRanking) {
      this.rootView = rootView;
      this.ivItemRandom = ivItemRandom;
      this.rvRanking = rvRanking;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }

   public static RankingViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static RankingViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // Inflating with a parent attaches the layout and returns the parent. The new root is
      // therefore found as the parent's last child.
      inflater.inflate(R.layout.ranking_view, parent);
      return bind(parent.getChildAt(parent.getChildCount() - 1));
   }

   public static RankingViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here. If attachToParent is true, the parent must be
      // non-null for addView.
      View root = inflater.inflate(R.layout.ranking_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static RankingViewBinding bind(View rootView) {
      int id;
      // A break leaves the block with id holding the first view that was not found.
      missingId: {
         id = R.id.iv_item_random;
         androidx.appcompat.widget.AppCompatImageView ivItemRandom = rootView.findViewById(id);
         if (ivItemRandom == null) {
            break missingId;
         }
         id = R.id.rv_ranking;
         androidx.recyclerview.widget.RecyclerView rvRanking = rootView.findViewById(id);
         if (rvRanking == null) {
            break missingId;
         }
         // A root that is not a FrameLayout throws ClassCastException here.
         return new RankingViewBinding((android.widget.FrameLayout) rootView, ivItemRandom, rvRanking);
      }
      // getResourceName gives the full name, such as "package:id/rv_ranking".
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
