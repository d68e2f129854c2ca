// Stand-in for the myTarget SDK's internal help view (not served): only the state listener setter this app's code
// calls.
package app.ads.parser;

import android.content.Context;
import android.view.View;

public class HelpView extends View {
    private VisibilityChangeListener stateChangedListener;

    public HelpView(Context context) {
        super(context);
    }

    public void setStateChangedListener(VisibilityChangeListener listener) {
        this.stateChangedListener = listener;
    }
}
