// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

import android.view.View;

/** Engine of a myTarget native ad. The stand-in never has an ad to show. */
public class NativeAdEngine {
    public Listener adListener;
    public View view;
    public OmidSession omidSession;
    public NativeAd nativeAd;

    public NativeAdEngine(View view) { this.view = view; }

    public interface Listener {
        void onClick();
    }

    public interface NativeAd {
        NativeView getView();
    }

    public interface NativeView {
        View getAdChoicesView();
    }
}
