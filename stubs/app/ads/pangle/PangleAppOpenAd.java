// Stand-in for an internal class of the Pangle mediation adapter (not served): only the members this app's code calls.
package app.ads.pangle;

/** Pangle app-open adapter. The stand-in loads no ad. */
public class PangleAppOpenAd {
    public MediationCallback mediationCallback;

    public interface MediationCallback {
        void onAdOpened();
        void onAdClosed();
        void reportAdImpression();
        void reportAdClicked();
    }
}
