package admob

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

/** One AdMob rewarded interstitial unit and its ad once loaded. */
class AdmobRewardedInterstitialAd(val adUnitId: String) {
    /**
     * Null until a load succeeds; a failed load sets it back to null.
     */
    var rewardedInterstitialAd: RewardedInterstitialAd? = null
}
