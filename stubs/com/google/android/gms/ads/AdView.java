// Stand-in for the public AdMob API (com.google.android.gms.ads, not served): only the members this app's code calls. No real ad is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Banner view. loadAd never loads a real ad: it reports "no fill" to the ad listener, or loaded when a test has set StandInAds.fill. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) { super(context); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }
    public ResponseInfo getResponseInfo() { return null; }
    /**
     * Always false, while the real AdView reports true during a load.
     */
    public boolean isLoading() { return false; }

    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        if (listener != null) {
            StandInAds.answerLoad(listener::onAdLoaded, () -> listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    public void pause() {}
    public void resume() {}
    public void destroy() {}
}
