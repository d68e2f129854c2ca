// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

import android.content.Context;

/** Opens the target of a banner click. The stand-in opens nothing. */
public class ClickHandler {
    public void handleClick(Banner banner, int clickArea, Context context) {}

    public void handleUrlClick(Banner banner, String url, int clickArea, Context context) {}
}
