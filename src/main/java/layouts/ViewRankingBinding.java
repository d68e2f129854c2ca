/*
 * Builds the binding for the view_ranking layout. Each inflate variant first produces the layout's
 * root view, then hands it to bind. bind looks up the two required children by id and wraps them
 * with the root.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

/**
 * Binding of view_ranking: the logo image kept above the face and the ranking list.
 */
public final class ViewRankingBinding implements androidx.viewbinding.ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final android.widget.ImageView store;
   public final androidx.recyclerview.widget.RecyclerView extra;

   private ViewRankingBinding(android.widget.FrameLayout rootView, android.widget.ImageView store, androidx.recyclerview.widget.RecyclerView extra) {
      this.rootView = rootView;
      this.store = store;
      this.extra = extra;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }

   public static ViewRankingBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ViewRankingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // Because this call attaches to parent, inflate returns parent and not the new root; the
      // root is recovered as parent's last child.
      inflater.inflate(R.layout.view_ranking, parent);
      return bind(parent.getChildAt(parent.getChildCount() - 1));
   }

   public static ViewRankingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false still uses parent for layout params; parent must be
      // non-null when attachToParent is true, or addView throws.
      View root = inflater.inflate(R.layout.view_ranking, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Finds every child by id; a missing one throws NullPointerException naming its id. */
   public static ViewRankingBinding bind(View rootView) {
      int id;
      // Each failed lookup breaks out of this block with id still holding the missing view's id,
      // which the code after the block turns into a resource name.
      missingId: {
         id = R.id.store;
         android.widget.ImageView store = rootView.findViewById(id);
         if (store == null) {
            break missingId;
         }
         id = R.id.extra;
         androidx.recyclerview.widget.RecyclerView extra = rootView.findViewById(id);
         if (extra == null) {
            break missingId;
         }
         // The root must be a FrameLayout, or this cast throws ClassCastException.
         return new ViewRankingBinding((android.widget.FrameLayout) rootView, store, extra);
      }
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
