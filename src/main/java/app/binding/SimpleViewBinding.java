package app.binding;

import android.view.View;

/**
 * View binding for a layout whose root holds a single content view (the root itself may be that
 * view). kind records which layout the binding was made for.
 */
public final class SimpleViewBinding {
    public final int kind;
    public final View root;
    /**
     * This may be the same object as root.
     */
    public final View contentView;

    /**
     * The views are stored as given, and nothing is checked for null.
     */
    public SimpleViewBinding(int kind, View root, View contentView) {
        this.kind = kind;
        this.root = root;
        this.contentView = contentView;
    }

    public View getRoot() {
        return this.root;
    }
}
