// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

import android.content.Context;
import android.view.View;

/** The ad's controls view; fades other views in or out with it. */
public abstract class FadeView extends View {
    public FadeView(Context context) {
        super(context);
    }

    public abstract void fadeViews(int visibility, View[] views);
}
