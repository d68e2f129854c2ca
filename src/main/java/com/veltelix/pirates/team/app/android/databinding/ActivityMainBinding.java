/*
 * Wraps the activity_main layout. Each inflate overload inflates the layout and passes its root to
 * bind. bind looks up the nav host child by id and returns a binding that holds the root
 * FrameLayout and that child. If the child is absent, binding stops with a NullPointerException
 * that names the resource.
 */
package com.veltelix.pirates.team.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of activity_main: the navigation host of all screens.
 */
public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final androidx.fragment.app.FragmentContainerView fragmentNavHost;

   private ActivityMainBinding(android.widget.FrameLayout rootView, androidx.fragment.app.FragmentContainerView fragmentNavHost) {
      this.rootView = rootView;
      this.fragmentNavHost = fragmentNavHost;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Here the layout is attached directly to the parent, so the new root is taken as the parent's
    * last child. A null parent throws at once.
    */
   public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.activity_main, parent);
      return bind(parent.getChildAt(parent.getChildCount() - 1));
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false still applies the parent's layout params, and the add
      // is left to attachToParent. inflate(inflater) reaches this overload with a null parent and
      // no attach.
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static ActivityMainBinding bind(View rootView) {
      int id;
      // Labeled block. A failed lookup breaks out with id still holding the failing id, and the
      // code after the block names that id in the exception.
      missingId: {
         id = R.id.fragment_nav_host;
         androidx.fragment.app.FragmentContainerView fragmentNavHost = rootView.findViewById(id);
         if (fragmentNavHost == null) {
            break missingId;
         }
         // The root is cast to FrameLayout, so a root of another class throws ClassCastException
         // instead.
         return new ActivityMainBinding((android.widget.FrameLayout) rootView, fragmentNavHost);
      }
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
