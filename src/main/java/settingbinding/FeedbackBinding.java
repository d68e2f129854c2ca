/*
 * Inflates fragment_feedback and keeps its LinearLayout root and the content_input EditText.
 * inflate never lets the inflater attach the view and then hands it to bind, so both entry points
 * check and cast in the same way.
 */
package settingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veltelix.pirates.team.app.android.R;

/**
 * View binding for fragment_feedback.xml: the feedback text the user types.
 */
public final class FeedbackBinding {
    public final LinearLayout rootView;
    public final EditText contentInput;

    private FeedbackBinding(LinearLayout rootView, EditText contentInput) {
        this.rootView = rootView;
        this.contentInput = contentInput;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root. With attach true the
        // inflater would return parent, which bind would then search and cast.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedbackBinding bind(View rootView) {
        EditText contentInput = rootView.findViewById(R.id.content_input);
        if (contentInput == null) {
            // A layout without content_input fails at bind time with that id's resource name in
            // the message, rather than later on a null field.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_input));
        }
        // The layout's root must be a LinearLayout; any other root type makes this cast throw
        // ClassCastException.
        return new FeedbackBinding((LinearLayout) rootView, contentInput);
    }
}
