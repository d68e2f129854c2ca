// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

import android.view.View;

/** An ad panel: its content and the controls shown over it. */
public class AdPanel {
    public View contentView;
    public FadeView controlsView;
}
