/*
 * Binds the reels screen: the root FrameLayout with its pager, progress bar and player container.
 * The three inflate overloads differ only in how the root is attached; each ends in bind, which
 * looks the children up in a fixed order and fails on the first one not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of fragment_reels: the vertical reel pager, the loading indicator and the player overlay.
 */
public final class FragmentReelsBinding implements androidx.viewbinding.ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final androidx.viewpager2.widget.ViewPager2 viewPager;
   public final android.widget.ProgressBar progress;
   public final android.widget.FrameLayout playerView;

   private FragmentReelsBinding(android.widget.FrameLayout rootView, androidx.viewpager2.widget.ViewPager2 viewPager, android.widget.ProgressBar progress, android.widget.FrameLayout playerView) {
      this.rootView = rootView;
      this.viewPager = viewPager;
      this.progress = progress;
      this.playerView = playerView;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }

   public static FragmentReelsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * With a non-null parent this inflate overload attaches the layout and returns the parent, so
    * the new root is read back as the parent's last child.
    */
   public static FragmentReelsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.fragment_reels, parent);
      return bind(parent.getChildAt(parent.getChildCount() - 1));
   }

   public static FragmentReelsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated detached, with parent used only for layout params; parent must be non-null when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_reels, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static FragmentReelsBinding bind(View rootView) {
      int id;
      // A failed lookup breaks out with id left on the id that was not found; only a miss reaches
      // the throw below.
      missingId: {
         id = R.id.view_pager;
         androidx.viewpager2.widget.ViewPager2 viewPager = rootView.findViewById(id);
         if (viewPager == null) {
            break missingId;
         }
         id = R.id.progress;
         android.widget.ProgressBar progress = rootView.findViewById(id);
         if (progress == null) {
            break missingId;
         }
         id = R.id.player_view;
         android.widget.FrameLayout playerView = rootView.findViewById(id);
         if (playerView == null) {
            break missingId;
         }
         return new FragmentReelsBinding((android.widget.FrameLayout) rootView, viewPager, progress, playerView);
      }
      // Turns the id into its package:type/entry name for the message.
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
