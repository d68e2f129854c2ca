/*
 * Wraps view_dalgona, whose FrameLayout root holds four views: the scratch card, the cookie image,
 * the timer text and the question text. Each inflate overload passes the inflated root to bind.
 * bind finds the four children in that order and returns a binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * that was not found.
 */
package com.veltelix.pirates.team.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of view_dalgona: the scratch card over the cookie image, the countdown and the outcome text.
 */
public final class ViewDalgonaBinding implements androidx.viewbinding.ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final app.battle.nodes.ScratchCardView scratchCard;
   public final android.widget.ImageView ivCookie;
   public final android.widget.TextView tvTimer;
   public final android.widget.TextView tvQuestion;

   private ViewDalgonaBinding(android.widget.FrameLayout rootView, app.battle.nodes.ScratchCardView scratchCard, android.widget.ImageView ivCookie, android.widget.TextView tvTimer, android.widget.TextView tvQuestion) {
      this.rootView = rootView;
      this.scratchCard = scratchCard;
      this.ivCookie = ivCookie;
      this.tvTimer = tvTimer;
      this.tvQuestion = tvQuestion;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }

   public static ViewDalgonaBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Attaches the layout to parent as it inflates, then binds the last child of parent, which is
    * the root just added. A null parent throws before inflating.
    */
   public static ViewDalgonaBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.view_dalgona, parent);
      return bind(parent.getChildAt(parent.getChildCount() - 1));
   }

   /**
    * Inflates against parent for its layout params without attaching. The root is added only when
    * attachToParent is true, and that case needs a non-null parent.
    */
   public static ViewDalgonaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_dalgona, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static ViewDalgonaBinding bind(View rootView) {
      int id;
      // Lookups run scratch card, cookie image, timer, question. A break leaves id at the failing
      // lookup, so the first absent view is the one reported.
      missingId: {
         id = R.id.scratch_card;
         // The lookup is typed as app.battle.nodes.ScratchCardView. A view with this id of another
         // class throws ClassCastException instead of reaching the null check.
         app.battle.nodes.ScratchCardView scratchCard = rootView.findViewById(id);
         if (scratchCard == null) {
            break missingId;
         }
         id = R.id.iv_cookie;
         android.widget.ImageView ivCookie = rootView.findViewById(id);
         if (ivCookie == null) {
            break missingId;
         }
         id = R.id.tv_timer;
         android.widget.TextView tvTimer = rootView.findViewById(id);
         if (tvTimer == null) {
            break missingId;
         }
         id = R.id.tv_question;
         android.widget.TextView tvQuestion = rootView.findViewById(id);
         if (tvQuestion == null) {
            break missingId;
         }
         // All four children are present. The root must be a FrameLayout for the cast.
         return new ViewDalgonaBinding((android.widget.FrameLayout) rootView, scratchCard, ivCookie, tvTimer, tvQuestion);
      }
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
