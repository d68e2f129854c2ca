// Stand-in for the public AdMob API (com.google.android.gms.ads, not served): only the members this app's code calls.
// Initialization does nothing but report itself complete (with no adapters) on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {}

    private static RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInitializationComplete(new InitializationStatus());
        });
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
