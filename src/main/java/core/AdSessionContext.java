/*
 * Binds the views of the two-image guess layout so callers get typed fields instead of id lookups.
 * Each inflate overload ends in bind, which checks the six child ids in a fixed order and builds
 * the instance only when all of them are found; after that the instance holds final references and
 * does no further lookup.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of m3_item_guess_two_images: two guess images with their fading overlays and the scan line.
 */
public final class AdSessionContext implements androidx.viewbinding.ViewBinding {
   /**
    * Taken from the view passed to bind and cast there, so a layout whose root is not a
    * FrameLayout fails with ClassCastException.
    */
   private final android.widget.FrameLayout rootView;
   public final androidx.constraintlayout.widget.ConstraintLayout guessTwoImageRootView;
   public final android.widget.ImageView meImageView;
   public final android.widget.ImageView myBoyImageView;
   public final android.widget.ImageView dimView;
   public final android.widget.ImageView diffView;
   public final android.view.View scanLineView;

   private AdSessionContext(android.widget.FrameLayout rootView, androidx.constraintlayout.widget.ConstraintLayout guessTwoImageRootView, android.widget.ImageView meImageView, android.widget.ImageView myBoyImageView, android.widget.ImageView dimView, android.widget.ImageView diffView, android.view.View scanLineView) {
      this.rootView = rootView;
      this.guessTwoImageRootView = guessTwoImageRootView;
      this.meImageView = meImageView;
      this.myBoyImageView = myBoyImageView;
      this.dimView = dimView;
      this.diffView = diffView;
      this.scanLineView = scanLineView;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * With no parent, the root's layout_ attributes have no parent to build layout params from, and
    * the view stays detached.
    */
   public static AdSessionContext inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static AdSessionContext inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // With a non-null parent, this inflate overload attaches the layout and returns the parent,
      // not the new view, so the new root is read back as the parent's last child.
      inflater.inflate(R.layout.m3_item_guess_two_images, parent);
      return bind(parent.getChildAt(parent.getChildCount() - 1));
   }

   public static AdSessionContext inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here, and attaching is done by hand below so that
      // bind always gets the inflated root; parent must be non-null when attachToParent is true,
      // or addView throws.
      View root = inflater.inflate(R.layout.m3_item_guess_two_images, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static AdSessionContext bind(View rootView) {
      int id;
      // Every failed lookup breaks out of this block with id still holding the id that was not
      // found; success returns from inside, so the code after the block runs only on a miss.
      missingId: {
         id = R.id.guess_two_image_root_view;
         androidx.constraintlayout.widget.ConstraintLayout guessTwoImageRootView = rootView.findViewById(id);
         if (guessTwoImageRootView == null) {
            break missingId;
         }
         id = R.id.me_image_view;
         android.widget.ImageView meImageView = rootView.findViewById(id);
         if (meImageView == null) {
            break missingId;
         }
         id = R.id.my_boy_image_view;
         android.widget.ImageView myBoyImageView = rootView.findViewById(id);
         if (myBoyImageView == null) {
            break missingId;
         }
         id = R.id.dim_view;
         android.widget.ImageView dimView = rootView.findViewById(id);
         if (dimView == null) {
            break missingId;
         }
         id = R.id.diff_view;
         android.widget.ImageView diffView = rootView.findViewById(id);
         if (diffView == null) {
            break missingId;
         }
         id = R.id.scan_line_view;
         android.view.View scanLineView = rootView.findViewById(id);
         if (scanLineView == null) {
            break missingId;
         }
         return new AdSessionContext((android.widget.FrameLayout) rootView, guessTwoImageRootView, meImageView, myBoyImageView, dimView, diffView, scanLineView);
      }
      // Resolves the id to its package:type/entry name so the exception names the view rather than
      // a bare number.
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
