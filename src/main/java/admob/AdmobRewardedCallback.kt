package admob

import android.app.Activity
import app.ads.interstitial.AdUnitIdBlocker
import app.holder.RewardedAdHolder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** Hears the load of a rewarded unit and reports it to the unit's session; failures count toward blocking the unit. */
class AdmobRewardedCallback(val holder: RewardedAdHolder, val activity: Activity) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        // Stored before the callback fires, so onLoaded can show the ad at once.
        holder.rewardedAd = ad
        holder.callback?.onLoaded(holder)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Cleared so a failed reload leaves no earlier ad to show.
        holder.rewardedAd = null
        holder.callback?.onError(loadAdError.message)
        // Reported after the callback; with no blocker instance the failure is not counted.
        AdUnitIdBlocker.instance?.recordFailure(holder.unitId, loadAdError)
    }
}
