// Stand-in for the public AdMob API (com.google.android.gms.ads, not served): only the members this app's code calls. No real ad is loaded.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

/**
 * App-open ad. load never loads a real ad: it reports "no fill" to the callback, or, when a test has set
 * StandInAds.fill, a stand-in ad whose show puts it on screen until StandInAds.dismissShown().
 */
public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        StandInAds.answerLoad(() -> loadCallback.onAdLoaded(new Loaded(adUnitId)),
                () -> loadCallback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    /** The stand-in ad a filled load reports. */
    private static final class Loaded extends AppOpenAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;
        private OnPaidEventListener paidListener;

        Loaded(String adUnitId) { this.adUnitId = adUnitId; }

        @Override public String getAdUnitId() { return adUnitId; }
        @Override public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
        @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
        @Override public OnPaidEventListener getOnPaidEventListener() { return paidListener; }
        @Override public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidListener = listener; }
        @Override public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
        /**
         * This stub calls StandInAds.show at once with the callback held now, so a callback set
         * after show is missed; the SDK shows the ad after show returns.
         */
        @Override public void show(Activity activity) { StandInAds.show(callback); }
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        load(context, adUnitId, request, APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public abstract String getAdUnitId();
    public abstract FullScreenContentCallback getFullScreenContentCallback();
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
    public abstract OnPaidEventListener getOnPaidEventListener();
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
    public abstract ResponseInfo getResponseInfo();
    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
