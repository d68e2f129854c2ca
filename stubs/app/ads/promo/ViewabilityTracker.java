// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

import android.view.View;

/** Watches whether a view is viewable. The stand-in never reports viewability. */
public class ViewabilityTracker {
    public PromoCallback listener;

    public ViewabilityTracker(Object settings, Banner.StatHolder statHolder, boolean interstitial) {}

    public void track(View view) {}
    public void stop() {}
}
