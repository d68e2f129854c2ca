// Stand-in for the public AdMob API (com.google.android.gms.ads, not served): only the members this app's code calls.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
