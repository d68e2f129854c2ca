// Stand-in for the public AdMob API (com.google.android.gms.ads, not served): only the members this app's code calls. No real ad is loaded.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Declares the native ad's asset getters, paid-event hook and destroy as abstract; StandInNativeAd
 * in the loader's file supplies them here.
 */
public abstract class NativeAd {
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract Image getIcon();
    public abstract String getPrice();
    public abstract String getStore();
    public abstract String getAdvertiser();
    public abstract Double getStarRating();
    public abstract MediaContent getMediaContent();
    public abstract ResponseInfo getResponseInfo();
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
    public abstract void destroy();

    public abstract static class Image {
        public abstract Drawable getDrawable();
        public abstract Uri getUri();
        public abstract double getScale();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
