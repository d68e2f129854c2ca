// Stand-in for the public AdMob API (com.google.android.gms.ads, not served): only the members this app's code calls.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
