package app.ads.interstitial

// 0 lays out the close button, 1 closes the ad, anything else starts the first timer unless the ad is already showing
class DeferredCall(val owner: NativeAdFragment, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> owner.applyButtonLayout()
            1 -> owner.closeFragment()
            // Action 2 and every other value behave alike: both skip starting the first timer once
            // adShowing is set.
            2 -> {
                if (owner.adShowing) return
                owner.startFirstTimer()
            }
            else -> {
                if (owner.adShowing) return
                owner.startFirstTimer()
            }
        }
    }
}
