/*
 * Wraps view_guess_card, whose FrameLayout root holds eleven referenced children. These are the
 * two plain views card_face and card_top, three MaterialCardViews (left, right and result), four
 * ImageViews, the question text and a ConstraintLayout Group. Every inflate overload passes the
 * inflated root to bind. bind checks the eleven ids one by one and returns a binding only when all
 * are present. The first absent id ends the lookup with a NullPointerException naming that
 * resource.
 */
package com.veltelix.pirates.team.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of view_guess_card: the two answer cards with their images, the question, the flying image, the card faces, the options group and the result card.
 */
public final class ViewGuessCardBinding implements androidx.viewbinding.ViewBinding {
   private final android.widget.FrameLayout rootView;
   /**
    * Typed as plain View, so any view class under card_face passes the lookup.
    */
   public final android.view.View cardFace;
   public final android.view.View cardTop;
   public final com.google.android.material.card.MaterialCardView cardLeft;
   public final com.google.android.material.card.MaterialCardView cardRight;
   public final android.widget.ImageView imageLeft;
   public final android.widget.ImageView imageRight;
   public final android.widget.TextView tvGuessQuestion;
   public final android.widget.ImageView imageView;
   /**
    * A ConstraintLayout Group is a helper whose visibility changes apply to the views it
    * references, so hiding it hides the whole option set.
    */
   public final androidx.constraintlayout.widget.Group groupOptions;
   public final com.google.android.material.card.MaterialCardView cardResult;
   public final android.widget.ImageView imageResult;

   private ViewGuessCardBinding(android.widget.FrameLayout rootView, android.view.View cardFace, android.view.View cardTop, com.google.android.material.card.MaterialCardView cardLeft, com.google.android.material.card.MaterialCardView cardRight, android.widget.ImageView imageLeft, android.widget.ImageView imageRight, android.widget.TextView tvGuessQuestion, android.widget.ImageView imageView, androidx.constraintlayout.widget.Group groupOptions, com.google.android.material.card.MaterialCardView cardResult, android.widget.ImageView imageResult) {
      this.rootView = rootView;
      this.cardFace = cardFace;
      this.cardTop = cardTop;
      this.cardLeft = cardLeft;
      this.cardRight = cardRight;
      this.imageLeft = imageLeft;
      this.imageRight = imageRight;
      this.tvGuessQuestion = tvGuessQuestion;
      this.imageView = imageView;
      this.groupOptions = groupOptions;
      this.cardResult = cardResult;
      this.imageResult = imageResult;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }

   public static ViewGuessCardBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates directly into parent and binds the parent's last child, which is the newly added
    * root. A null parent throws before inflating.
    */
   public static ViewGuessCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.view_guess_card, parent);
      return bind(parent.getChildAt(parent.getChildCount() - 1));
   }

   /**
    * parent supplies layout params only. The root is attached only when attachToParent is true,
    * and then parent must not be null.
    */
   public static ViewGuessCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_guess_card, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static ViewGuessCardBinding bind(View rootView) {
      int id;
      // Lookup order is card face, card top, left card, right card, left image, right image,
      // question, image view, options group, result card, result image. With several views absent,
      // only the earliest in this order is named.
      missingId: {
         id = R.id.card_face;
         android.view.View cardFace = rootView.findViewById(id);
         if (cardFace == null) {
            break missingId;
         }
         id = R.id.card_top;
         android.view.View cardTop = rootView.findViewById(id);
         if (cardTop == null) {
            break missingId;
         }
         id = R.id.card_left;
         // Each lookup is cast to its declared type. A view of another class under one of these
         // ids throws ClassCastException before the null check runs.
         com.google.android.material.card.MaterialCardView cardLeft = rootView.findViewById(id);
         if (cardLeft == null) {
            break missingId;
         }
         id = R.id.card_right;
         com.google.android.material.card.MaterialCardView cardRight = rootView.findViewById(id);
         if (cardRight == null) {
            break missingId;
         }
         id = R.id.image_left;
         android.widget.ImageView imageLeft = rootView.findViewById(id);
         if (imageLeft == null) {
            break missingId;
         }
         id = R.id.image_right;
         android.widget.ImageView imageRight = rootView.findViewById(id);
         if (imageRight == null) {
            break missingId;
         }
         id = R.id.tv_guess_question;
         android.widget.TextView tvGuessQuestion = rootView.findViewById(id);
         if (tvGuessQuestion == null) {
            break missingId;
         }
         id = R.id.image_view;
         android.widget.ImageView imageView = rootView.findViewById(id);
         if (imageView == null) {
            break missingId;
         }
         id = R.id.group_options;
         androidx.constraintlayout.widget.Group groupOptions = rootView.findViewById(id);
         if (groupOptions == null) {
            break missingId;
         }
         id = R.id.card_result;
         com.google.android.material.card.MaterialCardView cardResult = rootView.findViewById(id);
         if (cardResult == null) {
            break missingId;
         }
         id = R.id.image_result;
         android.widget.ImageView imageResult = rootView.findViewById(id);
         if (imageResult == null) {
            break missingId;
         }
         // Reached only when all eleven lookups succeed. The root must also be a FrameLayout, or
         // the cast throws.
         return new ViewGuessCardBinding((android.widget.FrameLayout) rootView, cardFace, cardTop, cardLeft, cardRight, imageLeft, imageRight, tvGuessQuestion, imageView, groupOptions, cardResult, imageResult);
      }
      // id holds the lookup that broke the block. Its full resource name forms the exception
      // message.
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
