// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code uses.
package app.ads.parser;

import android.view.View;

public class OverlayViews {
    public View overlay;
    public View container;
    public View primaryButton;
    public View secondaryButton;
}
