// Stand-in for the public AdMob API (com.google.android.gms.ads, not served): only the members this app's code calls.
// No real ad is loaded.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

/** RewardedInterstitialAd. load never loads a real ad: it reports "no fill" to the callback. */
public abstract class RewardedInterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, final RewardedInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract String getAdUnitId();
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
}
