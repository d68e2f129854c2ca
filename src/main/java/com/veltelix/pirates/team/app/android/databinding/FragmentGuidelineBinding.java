/*
 * Holds direct references to the views of fragment_guideline: the pager, the dots indicator, the
 * next button, the banner container and the native ad view, all under a root FrameLayout. Every
 * inflate overload ends in bind. bind finds the five children in a fixed order and returns a
 * binding only when each one is present. The first absent id stops it with a NullPointerException
 * that carries that id's resource name.
 */
package com.veltelix.pirates.team.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of fragment_guideline: the page pager, its dots, the next button (indicatorContainer, which counts
 * down on the last page), the banner container and the native ad view.
 */
public final class FragmentGuidelineBinding implements androidx.viewbinding.ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final androidx.viewpager2.widget.ViewPager2 pager;
   public final com.veltelix.pirates.team.app.android.ui.widget.DotsIndicator dots;
   public final com.google.android.material.button.MaterialButton indicatorContainer;
   public final android.widget.LinearLayout bannerContainer;
   public final com.veltelix.ads.NativeAdView nativeContainer;

   private FragmentGuidelineBinding(android.widget.FrameLayout rootView, androidx.viewpager2.widget.ViewPager2 pager, com.veltelix.pirates.team.app.android.ui.widget.DotsIndicator dots, com.google.android.material.button.MaterialButton indicatorContainer, android.widget.LinearLayout bannerContainer, com.veltelix.ads.NativeAdView nativeContainer) {
      this.rootView = rootView;
      this.pager = pager;
      this.dots = dots;
      this.indicatorContainer = indicatorContainer;
      this.bannerContainer = bannerContainer;
      this.nativeContainer = nativeContainer;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }

   public static FragmentGuidelineBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The layout is inflated straight into parent, so the binding's root is taken as the parent's
    * last child. A null parent throws before inflating.
    */
   public static FragmentGuidelineBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.fragment_guideline, parent);
      return bind(parent.getChildAt(parent.getChildCount() - 1));
   }

   /**
    * Inflates with parent only for layout params. The root is added when attachToParent is true,
    * and a null parent with attachToParent true fails on addView.
    */
   public static FragmentGuidelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_guideline, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static FragmentGuidelineBinding bind(View rootView) {
      int id;
      // Lookup order is pager, dots, indicator container, banner container, native container. If
      // the pager and the banner container were both absent, the exception would name only the
      // pager.
      missingId: {
         id = R.id.pager;
         androidx.viewpager2.widget.ViewPager2 pager = rootView.findViewById(id);
         if (pager == null) {
            break missingId;
         }
         id = R.id.dots;
         com.veltelix.pirates.team.app.android.ui.widget.DotsIndicator dots = rootView.findViewById(id);
         if (dots == null) {
            break missingId;
         }
         id = R.id.indicator_container;
         // The declared type is MaterialButton. A view with this id of another class throws
         // ClassCastException on assignment.
         com.google.android.material.button.MaterialButton indicatorContainer = rootView.findViewById(id);
         if (indicatorContainer == null) {
            break missingId;
         }
         id = R.id.banner_container;
         android.widget.LinearLayout bannerContainer = rootView.findViewById(id);
         if (bannerContainer == null) {
            break missingId;
         }
         id = R.id.native_container;
         // The lookup is typed as com.veltelix.ads.NativeAdView, so the layout must place that
         // custom view under native_container. Any other view class there fails with a
         // ClassCastException, not the missing-id exception.
         com.veltelix.ads.NativeAdView nativeContainer = rootView.findViewById(id);
         if (nativeContainer == null) {
            break missingId;
         }
         // Reached only after all five lookups succeed. The root itself must be a FrameLayout for
         // this cast to pass.
         return new FragmentGuidelineBinding((android.widget.FrameLayout) rootView, pager, dots, indicatorContainer, bannerContainer, nativeContainer);
      }
      // id still holds the failed lookup. getResourceName gives its full package:type/name form
      // for the message.
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
