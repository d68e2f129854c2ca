package admob

import android.app.Activity
import app.ads.interstitial.AdUnitIdBlocker
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import session.RewardedLoadSession

/** Hears the load of a rewarded interstitial unit and reports it to its session; failures count toward blocking the unit. */
class AdmobRewardedInterstitialCallback(
    val ad: AdmobRewardedInterstitialAd,
    val session: RewardedLoadSession,
    val activity: Activity,
) : RewardedInterstitialAdLoadCallback() {
    override fun onAdLoaded(loaded: RewardedInterstitialAd) {
        // Stored before the session hears of it, so the session can show the ad at once.
        ad.rewardedInterstitialAd = loaded
        session.onLoaded(ad)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // A failed load clears any earlier ad of this unit.
        ad.rewardedInterstitialAd = null
        session.onError(loadAdError.message)
        // Counted toward blocking only when a blocker instance exists.
        AdUnitIdBlocker.instance?.recordFailure(ad.adUnitId, loadAdError)
    }
}
