package app.holder

import com.google.android.gms.ads.rewarded.RewardedAd
import session.RewardedLoadSession

/** One AdMob rewarded unit: its id, the session that hears its load, and the ad once loaded. */
class RewardedAdHolder(val unitId: String) {
    /**
     * Both fields start null and are set from outside.
     */
    var callback: RewardedLoadSession? = null
    var rewardedAd: RewardedAd? = null
}
