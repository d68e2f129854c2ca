/*
 * Finds sixteen child views under a root view and keeps them, with the root, as final fields. bind
 * is the only way to build one because the constructor is private. Each lookup is checked in turn,
 * and the first missing id ends binding with a NullPointerException that names that id. A layout
 * that lacks any of these views therefore fails when it is bound, not when a field is first used.
 * Unlike the other bindings, this class does not implement ViewBinding, so it cannot be passed
 * where that interface is required.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.pirates.team.app.android.R;

/**
 * View binding for view_puzzle2.xml (the layout comes with PuzzleView2): the 3x3 grid cells, the five trigger images (iv1, iv5, iv9,
 * iv15, iv16), the target image and the result text.
 */
public final class PuzzleBinding {
    /**
     * The view passed to bind. Every other field is found under it with findViewById, which also
     * checks the root view itself.
     */
    public final View rootView;
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final ImageView iv4;
    public final ImageView iv5;
    public final ImageView iv6;
    public final ImageView iv7;
    public final ImageView iv8;
    public final ImageView iv9;
    public final ImageView iv10;
    public final ImageView iv11;
    public final ImageView iv12;
    /**
     * The ids jump from iv12 to iv15 because bind looks up no iv13 or iv14.
     */
    public final ImageView iv15;
    public final ImageView iv16;
    public final ImageView ivTarget;
    public final TextView tvResult;

    /**
     * Only bind calls this, and only after every lookup came back non-null, so no field of a built
     * binding is null.
     */
    private PuzzleBinding(View rootView, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, ImageView iv6, ImageView iv7, ImageView iv8, ImageView iv9, ImageView iv10, ImageView iv11, ImageView iv12, ImageView iv15, ImageView iv16, ImageView ivTarget, TextView tvResult) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.iv7 = iv7;
        this.iv8 = iv8;
        this.iv9 = iv9;
        this.iv10 = iv10;
        this.iv11 = iv11;
        this.iv12 = iv12;
        this.iv15 = iv15;
        this.iv16 = iv16;
        this.ivTarget = ivTarget;
        this.tvResult = tvResult;
    }

    public View getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in field order and the first null stops the method. For example, a root missing
     * both iv3 and ivTarget throws an exception that names only iv3.
     */
    public static PuzzleBinding bind(View rootView) {
        ImageView iv1 = rootView.findViewById(R.id.iv1);
        if (iv1 == null) throw missing(rootView, R.id.iv1);
        ImageView iv2 = rootView.findViewById(R.id.iv2);
        if (iv2 == null) throw missing(rootView, R.id.iv2);
        ImageView iv3 = rootView.findViewById(R.id.iv3);
        if (iv3 == null) throw missing(rootView, R.id.iv3);
        ImageView iv4 = rootView.findViewById(R.id.iv4);
        if (iv4 == null) throw missing(rootView, R.id.iv4);
        ImageView iv5 = rootView.findViewById(R.id.iv5);
        if (iv5 == null) throw missing(rootView, R.id.iv5);
        ImageView iv6 = rootView.findViewById(R.id.iv6);
        if (iv6 == null) throw missing(rootView, R.id.iv6);
        ImageView iv7 = rootView.findViewById(R.id.iv7);
        if (iv7 == null) throw missing(rootView, R.id.iv7);
        ImageView iv8 = rootView.findViewById(R.id.iv8);
        if (iv8 == null) throw missing(rootView, R.id.iv8);
        ImageView iv9 = rootView.findViewById(R.id.iv9);
        if (iv9 == null) throw missing(rootView, R.id.iv9);
        ImageView iv10 = rootView.findViewById(R.id.iv10);
        if (iv10 == null) throw missing(rootView, R.id.iv10);
        ImageView iv11 = rootView.findViewById(R.id.iv11);
        if (iv11 == null) throw missing(rootView, R.id.iv11);
        ImageView iv12 = rootView.findViewById(R.id.iv12);
        if (iv12 == null) throw missing(rootView, R.id.iv12);
        ImageView iv15 = rootView.findViewById(R.id.iv15);
        if (iv15 == null) throw missing(rootView, R.id.iv15);
        ImageView iv16 = rootView.findViewById(R.id.iv16);
        if (iv16 == null) throw missing(rootView, R.id.iv16);
        ImageView ivTarget = rootView.findViewById(R.id.ivTarget);
        if (ivTarget == null) throw missing(rootView, R.id.ivTarget);
        TextView tvResult = rootView.findViewById(R.id.tvResult);
        if (tvResult == null) throw missing(rootView, R.id.tvResult);
        return new PuzzleBinding(rootView, iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, iv10, iv11, iv12, iv15, iv16, ivTarget, tvResult);
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads as a throw statement.
     * getResourceName turns the int id into its readable resource name, and it throws
     * Resources.NotFoundException itself if the id is unknown.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
