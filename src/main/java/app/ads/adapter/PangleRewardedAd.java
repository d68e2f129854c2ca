/*
 * Wraps a Pangle rewarded ad for Google Mobile Ads mediation. RewardedLoadListener fills
 * rewardedAd and adCallback when loading succeeds. showAd then registers an AdLoadCallback with
 * selector 2 as the interaction listener and shows the ad, so it depends on a completed load.
 */
package app.ads.adapter;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import app.bridge.AdLoadCallback;

import adconfig.AdFactory;
import adconfig.AdTracker;
import adconfig.AdConfigParser;
import adconfig.AdOptions;

public final class PangleRewardedAd implements MediationRewardedAd {
    public MediationRewardedAdCallback adCallback;
    public final MediationRewardedAdConfiguration adConfiguration;
    public final AdFactory adFactory;
    public final MediationAdLoadCallback loadCallback;
    /**
     * Null until RewardedLoadListener.onAdLoaded assigns it, and showAd dereferences it without a
     * check.
     */
    public PAGRewardedAd rewardedAd;
    public final AdTracker tracker;

    public PangleRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback, AdConfigParser adConfigParser, AdFactory adFactory, AdTracker adTracker, AdOptions adOptions) {
        this.adConfiguration = mediationRewardedAdConfiguration;
        this.loadCallback = mediationAdLoadCallback;
        this.adFactory = adFactory;
        this.tracker = adTracker;
    }

    @Override // com.google.android.gms.ads.mediation.MediationRewardedAd
    public final void showAd(Context context) {
        this.rewardedAd.setAdInteractionListener(new AdLoadCallback(this, 2));
        // Pangle's show takes an Activity, so when the context is not an Activity, null is passed
        // instead.
        if (context instanceof Activity) {
            this.rewardedAd.show((Activity) context);
        } else {
            this.rewardedAd.show(null);
        }
    }
}
