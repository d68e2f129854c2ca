// Stand-in for the myTarget SDK's internal closable expanded ad container (not served): only the close listener
// setter this app's code calls.
package app.ads.parser;

import android.content.Context;
import android.widget.FrameLayout;

public class ClosableAdView extends FrameLayout {
    private AdCloseListener onCloseListener;

    public ClosableAdView(Context context) {
        super(context);
    }

    public void setOnCloseListener(AdCloseListener listener) {
        this.onCloseListener = listener;
    }
}
