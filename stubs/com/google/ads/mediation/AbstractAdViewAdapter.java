// Stand-in for the AdMob mediation class com.google.ads.mediation.AbstractAdViewAdapter (not served): only the
// members this app's code calls.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
    /**
     * Shows nothing here, where the real adapter shows its interstitial.
     */
    @Override
    public void showInterstitial() {}
}
