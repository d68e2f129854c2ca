/*
 * Wraps m3_item_guess_images, a FrameLayout holding two ImageViews, header and face. The inflate
 * overloads either attach the layout directly or inflate it against a parent without attaching,
 * and then pass the root to bind. bind looks up header and then face, and builds the binding only
 * when both exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.veltelix.pirates.team.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of m3_item_guess_images: the header image shown first and the face image that follows the face.
 */
public final class M3ItemGuessImagesBinding implements androidx.viewbinding.ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final android.widget.ImageView header;
   public final android.widget.ImageView face;

   private M3ItemGuessImagesBinding(android.widget.FrameLayout rootView, android.widget.ImageView header, android.widget.ImageView face) {
      this.rootView = rootView;
      this.header = header;
      this.face = face;
   }

   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }

   public static M3ItemGuessImagesBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The layout is attached to parent during inflation, so its root is read back as the parent's
    * last child. A null parent throws first.
    */
   public static M3ItemGuessImagesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.m3_item_guess_images, parent);
      return bind(parent.getChildAt(parent.getChildCount() - 1));
   }

   /**
    * parent supplies layout params only. The root is added when attachToParent is true, which then
    * requires a non-null parent.
    */
   public static M3ItemGuessImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.m3_item_guess_images, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static M3ItemGuessImagesBinding bind(View rootView) {
      int id;
      // header is checked before face. If both are absent, the message names header.
      missingId: {
         id = R.id.header;
         android.widget.ImageView header = rootView.findViewById(id);
         if (header == null) {
            break missingId;
         }
         id = R.id.face;
         android.widget.ImageView face = rootView.findViewById(id);
         if (face == null) {
            break missingId;
         }
         // Both images were found. The root must be a FrameLayout, or this cast throws.
         return new M3ItemGuessImagesBinding((android.widget.FrameLayout) rootView, header, face);
      }
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
