/*
 * Holds direct references to the views of fragment_filter: the root LinearLayout, the toolbar, the
 * list, the ad container and the empty view. Every inflate overload ends in bind. bind looks the
 * four children up in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first id that failed.
 */
package com.veltelix.pirates.team.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of fragment_filter: the header, the filter list and the native ad container.
 */
public final class FragmentFilterBinding implements androidx.viewbinding.ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final com.veltelix.pirates.team.app.android.ui.widget.CustomToolbar toolbar;
   public final androidx.recyclerview.widget.RecyclerView list;
   public final android.widget.FrameLayout adContainer;
   public final android.widget.TextView emptyView;

   private FragmentFilterBinding(android.widget.LinearLayout rootView, com.veltelix.pirates.team.app.android.ui.widget.CustomToolbar toolbar, androidx.recyclerview.widget.RecyclerView list, android.widget.FrameLayout adContainer, android.widget.TextView emptyView) {
      this.rootView = rootView;
      this.emptyView = emptyView;
      this.toolbar = toolbar;
      this.list = list;
      this.adContainer = adContainer;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return this.rootView;
   }

   public static FragmentFilterBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Attaches the layout to parent during inflation and binds the parent's last child, which is
    * the root just added. A null parent throws before any inflation.
    */
   public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.fragment_filter, parent);
      return bind(parent.getChildAt(parent.getChildCount() - 1));
   }

   public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching gives the root that parent's layout params. It
      // is added only when attachToParent is true, and a null parent then fails on addView.
      View root = inflater.inflate(R.layout.fragment_filter, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static FragmentFilterBinding bind(View rootView) {
      int id;
      // The lookups run toolbar, list, ad container, empty view. If both the list and the empty
      // view were absent, the exception would name list, because the block breaks at the first
      // failure.
      missingId: {
         id = R.id.toolbar;
         // findViewById casts to the declared type, so a view with this id but of another class
         // throws ClassCastException rather than the missing-id exception.
         com.veltelix.pirates.team.app.android.ui.widget.CustomToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         id = R.id.list;
         androidx.recyclerview.widget.RecyclerView list = rootView.findViewById(id);
         if (list == null) {
            break missingId;
         }
         id = R.id.ad_container;
         android.widget.FrameLayout adContainer = rootView.findViewById(id);
         if (adContainer == null) {
            break missingId;
         }
         id = R.id.empty_view;
         android.widget.TextView emptyView = rootView.findViewById(id);
         if (emptyView == null) {
            break missingId;
         }
         // All four children were found. The root must be a LinearLayout, or the cast throws.
         return new FragmentFilterBinding((android.widget.LinearLayout) rootView, toolbar, list, adContainer, emptyView);
      }
      // id still holds the lookup that failed. Its full resource name goes into the message.
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
