/*
 * Receives the Pangle load result for the PangleRewardedAd held in owner.ad and reports it to that
 * ad's mediation load callback. On success, the callback object returned by onSuccess is stored,
 * and the loaded ad is attached for showAd to use later. On failure, the code and message become
 * an AdError, which is logged and passed to onFailure.
 */
package app.ads.adapter;

import encoding.AdErrorFactory;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public final class RewardedLoadListener implements PAGRewardedAdLoadListener {
    /**
     * owner.ad must be a PangleRewardedAd, since both callbacks cast it.
     */
    public final PangleOwner owner;

    public RewardedLoadListener(PangleOwner pangleOwner) {
        this.owner = pangleOwner;
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
    public final void onAdLoaded(Object ad) {
        PAGRewardedAd loadedAd = (PAGRewardedAd) ad;
        PangleOwner pangleOwner = this.owner;
        PangleRewardedAd pangleRewardedAd = (PangleRewardedAd) pangleOwner.ad;
        // onSuccess runs before rewardedAd is assigned on the next line, so the loaded ad is not
        // yet set while that call executes.
        pangleRewardedAd.adCallback = (MediationRewardedAdCallback) pangleRewardedAd.loadCallback.onSuccess(pangleRewardedAd);
        ((PangleRewardedAd) pangleOwner.ad).rewardedAd = loadedAd;
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
    public final void onError(int code, String message) {
        AdError error = AdErrorFactory.create(code, message);
        Log.w(PangleMediationAdapter.TAG, error.toString());
        ((PangleRewardedAd) this.owner.ad).loadCallback.onFailure(error);
    }
}
