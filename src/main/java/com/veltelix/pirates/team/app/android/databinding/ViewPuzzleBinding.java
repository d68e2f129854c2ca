/*
 * Wraps the inflated puzzle layout, whose FrameLayout root holds six cell images, three strip
 * images, a target image and a result text. inflate creates the view and hands it to bind. bind
 * resolves each child by id in a fixed order and stops at the first one that is absent. The
 * private constructor only stores what bind found, so callers read the public fields directly and
 * never search the view tree again.
 */
package com.veltelix.pirates.team.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of view_puzzle: the six cells, the three sliding strips, the target picture and the result text.
 */
public final class ViewPuzzleBinding implements androidx.viewbinding.ViewBinding {
   /**
    * Private, unlike the child fields, so callers reach it only through getRoot.
    */
   private final android.widget.FrameLayout rootView;
   public final android.widget.ImageView image2;
   public final android.widget.ImageView image3;
   public final android.widget.ImageView image4;
   public final android.widget.ImageView image5;
   public final android.widget.ImageView image6;
   public final android.widget.ImageView image7;
   public final android.widget.ImageView column1;
   public final android.widget.ImageView column2;
   public final android.widget.ImageView row1;
   public final android.widget.ImageView target;
   public final android.widget.TextView tvResult;

   private ViewPuzzleBinding(android.widget.FrameLayout rootView, android.widget.ImageView image2, android.widget.ImageView image3, android.widget.ImageView image4, android.widget.ImageView image5, android.widget.ImageView image6, android.widget.ImageView image7, android.widget.ImageView column1, android.widget.ImageView column2, android.widget.ImageView row1, android.widget.ImageView target, android.widget.TextView tvResult) {
      this.rootView = rootView;
      this.image2 = image2;
      this.image3 = image3;
      this.image4 = image4;
      this.image5 = image5;
      this.image6 = image6;
      this.image7 = image7;
      this.column1 = column1;
      this.column2 = column2;
      this.row1 = row1;
      this.target = target;
      this.tvResult = tvResult;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }

   public static ViewPuzzleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The root is inflated detached so it gets the parent's layout params, and it is added by
      // hand only when asked.
      View root = inflater.inflate(R.layout.view_puzzle, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static ViewPuzzleBinding bind(View rootView) {
      // Holds the id currently being looked up, so after a break it names exactly the view that
      // was missing.
      int id;
      // Any break leaves this block before the return and falls through to the throw. Reaching the
      // return means all eleven views were found. For example, if image2 and image3 exist but
      // image4 does not, id is R.id.image4 when the block breaks.
      missingId: {
         id = R.id.image2;
         android.widget.ImageView image2 = rootView.findViewById(id);
         if (image2 == null) {
            break missingId;
         }
         id = R.id.image3;
         android.widget.ImageView image3 = rootView.findViewById(id);
         if (image3 == null) {
            break missingId;
         }
         id = R.id.image4;
         android.widget.ImageView image4 = rootView.findViewById(id);
         if (image4 == null) {
            break missingId;
         }
         id = R.id.image5;
         android.widget.ImageView image5 = rootView.findViewById(id);
         if (image5 == null) {
            break missingId;
         }
         id = R.id.image6;
         android.widget.ImageView image6 = rootView.findViewById(id);
         if (image6 == null) {
            break missingId;
         }
         id = R.id.image7;
         android.widget.ImageView image7 = rootView.findViewById(id);
         if (image7 == null) {
            break missingId;
         }
         id = R.id.column1;
         android.widget.ImageView column1 = rootView.findViewById(id);
         if (column1 == null) {
            break missingId;
         }
         id = R.id.column2;
         android.widget.ImageView column2 = rootView.findViewById(id);
         if (column2 == null) {
            break missingId;
         }
         id = R.id.row1;
         android.widget.ImageView row1 = rootView.findViewById(id);
         if (row1 == null) {
            break missingId;
         }
         id = R.id.target;
         android.widget.ImageView target = rootView.findViewById(id);
         if (target == null) {
            break missingId;
         }
         id = R.id.tvResult;
         android.widget.TextView tvResult = rootView.findViewById(id);
         if (tvResult == null) {
            break missingId;
         }
         // The cast requires the given root to be a FrameLayout. Any other root type throws
         // ClassCastException here, even though every child was found.
         return new ViewPuzzleBinding((android.widget.FrameLayout) rootView, image2, image3, image4, image5, image6, image7, column1, column2, row1, target, tvResult);
      }
      // getResourceName turns the numeric id into its "package:type/entry" form, so the message
      // shows the readable id name instead of a number.
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
