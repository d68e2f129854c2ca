// Stand-in for the myTarget SDK's internal MRAID expand controller (not served): only the members this app's code
// uses.
package app.ads.parser;

import android.view.View;

public class ExpandController {
    public ClosableAdView expandedView;
    public View adView;
    public Listener listener;
    public String state = "default";

    public void attach(View view) {
        this.adView = view;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static class Listener {
        public Object owner;
    }
}
