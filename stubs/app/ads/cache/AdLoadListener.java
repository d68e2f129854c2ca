// Stand-in for an internal class of the ad mediation adapters (not served): only the members this app's code calls.
package app.ads.cache;

public interface AdLoadListener {
    void onAdLoaded();
}
