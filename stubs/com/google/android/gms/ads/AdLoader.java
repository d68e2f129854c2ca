// Stand-in for the public AdMob API (com.google.android.gms.ads, not served): only the members this app's code calls. No real ad is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Native ad loader. loadAd never loads a real ad: it reports "no fill" to the ad listener, or, when a test has
 * set StandInAds.fill, a stand-in native ad to the native ad listener.
 */
public class AdLoader {
    private final AdListener adListener;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;

    AdLoader(AdListener adListener, NativeAd.OnNativeAdLoadedListener nativeListener) {
        this.adListener = adListener;
        this.nativeListener = nativeListener;
    }

    /**
     * Always false, while the real AdLoader reports true until a requested load finishes.
     */
    public boolean isLoading() { return false; }

    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        final NativeAd.OnNativeAdLoadedListener loaded = nativeListener;
        if (StandInAds.fill && loaded != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                loaded.onNativeAdLoaded(new StandInNativeAd());
                if (listener != null) listener.onAdLoaded();
            });
        } else if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    /**
     * maxNumberOfAds is ignored: one answer comes, where the real AdLoader can load several ads.
     */
    public void loadAds(AdRequest request, int maxNumberOfAds) { loadAd(request); }

    public static class Builder {
        private AdListener adListener;
        private NativeAd.OnNativeAdLoadedListener nativeListener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { this.nativeListener = listener; return this; }
        public Builder withAdListener(AdListener listener) { this.adListener = listener; return this; }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(adListener, nativeListener); }
    }
}

/** The stand-in native ad a filled load reports: a headline and call to action, no images. */
final class StandInNativeAd extends NativeAd {
    @Override public String getHeadline() { return "Test ad"; }
    @Override public String getBody() { return null; }
    @Override public String getCallToAction() { return "Open"; }
    @Override public Image getIcon() { return null; }
    @Override public String getPrice() { return null; }
    @Override public String getStore() { return null; }
    @Override public String getAdvertiser() { return null; }
    @Override public Double getStarRating() { return null; }
    @Override public com.google.android.gms.ads.MediaContent getMediaContent() { return null; }
    @Override public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
    @Override public void setOnPaidEventListener(OnPaidEventListener listener) {}
    @Override public void destroy() {}
}
