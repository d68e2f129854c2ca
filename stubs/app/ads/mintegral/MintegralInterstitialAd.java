// Stand-in for an internal class of the Mintegral mediation adapter (not served): only the members this app's code calls.
package app.ads.mintegral;

import app.ads.interstitial.NetworkType;

/** Mintegral interstitial adapter. The stand-in loads no ad. */
public class MintegralInterstitialAd {
    public ShowCallback showCallback;
    public LoadCallback loadCallback;

    public interface ShowCallback {
        void onShown(NetworkType network);
        void onClosed(NetworkType network);
        void onShowFailed(String error);
    }

    public interface LoadCallback {
        void onLoaded(MintegralInterstitialAd ad);
        void onLoadFailed(String error);
    }
}
