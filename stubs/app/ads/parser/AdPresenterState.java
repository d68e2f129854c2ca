// Stand-in for the myTarget SDK's internal native ad presenter state (not served): only the members this app's code
// uses. The stand-in tracker sends no statistics.
package app.ads.parser;

import android.content.Context;

public class AdPresenterState {
    public Player player;
    public final Tracker tracker = new Tracker();
    public Ad ad = new Ad();
    public Object adView;
    public ClickHandler clickHandler;

    public static class Player {
        public void stop() {
        }
    }

    public static class Tracker {
        public void trackDisplay(Ad ad, Context context) {
        }

        public void trackEvent(Ad ad, Object extra, int event, Context context) {
        }
    }

    public static class Ad {
        public ClickAction clickAction;
    }

    public static class ClickAction {
        public Object url;
    }

    public static class ClickHandler {
        public boolean consumesClick() {
            return false;
        }

        public void performClick(Context context) {
        }
    }

    // the ad-choices menu the ad's menu button opens, when the ad has one
    public AdChoicesMenu adChoicesMenu;
}
