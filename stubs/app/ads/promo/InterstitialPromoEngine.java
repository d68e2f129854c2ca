// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Engine of a myTarget promo interstitial. The stand-in never has an ad to show. */
public class InterstitialPromoEngine extends AdEngine {
    public final Tracker tracker = new Tracker();
    public boolean rewardSent;
    public Banner banner = new InterstitialPromoBanner();
    public Listener adListener;
    public OmidSession omidSession;
    public WeakReference<?> viewRef;
    public Context context;
    public ViewabilityTracker viewabilityTracker;
    public boolean isStarted;
    public final ArrayList<Object> progressStats = new ArrayList<>();

    public AdView getAdView() { return null; }

    public void showBanner(PromoBanner banner, ViewGroup group) {}

    @Override
    public void dismiss() {}

    public interface Listener {
        void onReward(app.ads.reward.Reward reward);
    }

    public interface AdView {
        View getView();
        View getCloseButton();
        void destroy();
    }

    public static class Tracker {
        public void trackCompletion() {}
        public void trackClick() {}
    }
}
