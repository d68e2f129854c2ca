/*
 * Wraps view_flip_card, a FrameLayout holding an EasyFlipView and a timer TextView. Only the
 * three-argument inflate is offered, so callers always pass a parent and an attach choice. bind
 * finds flip_view and then tv_timer, and throws a NullPointerException naming the first absent id.
 */
package com.veltelix.pirates.team.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of view_flip_card: the flip card and the countdown over it.
 */
public final class ViewFlipCardBinding implements androidx.viewbinding.ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final com.wajahatkarim3.easyflipview.EasyFlipView flipView;
   public final android.widget.TextView tvTimer;

   private ViewFlipCardBinding(android.widget.FrameLayout rootView, com.wajahatkarim3.easyflipview.EasyFlipView flipView, android.widget.TextView tvTimer) {
      this.rootView = rootView;
      this.flipView = flipView;
      this.tvTimer = tvTimer;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * parent is used for layout params. With attachToParent true the root is added to parent, so a
    * null parent then fails on addView.
    */
   public static ViewFlipCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_flip_card, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static ViewFlipCardBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.flip_view;
         // The declared type comes from the EasyFlipView library. A view with this id of another
         // class throws ClassCastException rather than the missing-id exception.
         com.wajahatkarim3.easyflipview.EasyFlipView flipView = rootView.findViewById(id);
         if (flipView == null) {
            break missingId;
         }
         id = R.id.tv_timer;
         android.widget.TextView tvTimer = rootView.findViewById(id);
         if (tvTimer == null) {
            break missingId;
         }
         // Both children were found. The root must be a FrameLayout, or the cast throws.
         return new ViewFlipCardBinding((android.widget.FrameLayout) rootView, flipView, tvTimer);
      }
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
