// Stand-in for the public AdMob API (com.google.android.gms.ads, not served): only the members this app's code calls. No real ad is loaded.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN = 0;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_SQUARE = 4;
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private final int mediaAspectRatio;

    NativeAdOptions(Builder builder) { this.mediaAspectRatio = builder.mediaAspectRatio; }

    public int getMediaAspectRatio() { return mediaAspectRatio; }

    public static final class Builder {
        int mediaAspectRatio;

        public Builder setMediaAspectRatio(int ratio) { this.mediaAspectRatio = ratio; return this; }
        /**
         * The placement is dropped here, while the SDK positions the AdChoices icon by it.
         */
        public Builder setAdChoicesPlacement(int placement) { return this; }
        public NativeAdOptions build() { return new NativeAdOptions(this); }
    }
}
