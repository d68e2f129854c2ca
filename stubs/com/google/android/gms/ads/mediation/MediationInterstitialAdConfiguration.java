// Stand-in for the public AdMob mediation API (com.google.android.gms.ads.mediation, not served): only the members this app's code calls.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationInterstitialAdConfiguration extends MediationAdConfiguration {
    public MediationInterstitialAdConfiguration(Context context, String bidResponse, Bundle mediationExtras) {
        super(context, bidResponse, mediationExtras);
    }
}
