package app.binding;

import android.view.View;

/**
 * View binding shared by the card-style list cells: a root view holding a card, an image and a
 * title. kind records which layout the binding was made for; the views are found by the caller.
 */
public final class CardViewBinding {
    public final View root;
    /**
     * rootView is the same view as root; the two names are kept as aliases.
     */
    public final View rootView;
    public final View cardView;
    public final View imageView;
    public final View textView;
    public final int kind;

    /**
     * Nothing is looked up or checked here, so null views are stored as given.
     */
    public CardViewBinding(View root, View cardView, View imageView, View textView, int kind) {
        this.root = root;
        this.rootView = root;
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
        this.kind = kind;
    }

    public View getRoot() {
        return this.root;
    }
}
