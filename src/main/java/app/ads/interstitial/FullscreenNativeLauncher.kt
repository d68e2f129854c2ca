/*
 * Opens FullscreenNativeActivity for one placement and holds the caller's callback until an
 * OnFullScreenAdDismiss event arrives on the main thread. show stores the callback, subscribes to
 * EventBus and starts the activity. The dismiss handler then reports ADMOB to the callback, drops
 * it and unsubscribes, so each show gets one completion.
 */
package app.ads.interstitial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.veltelix.ads.ads.FullscreenNativeActivity
import com.veltelix.ads.ads.utility.OnFullScreenAdDismiss
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ads.loader.AdLoader2
import app.ads.loader.AdLoadCallback
import app.session.AdSessionContext

/**
 * Launches FullscreenNativeActivity for a placement and reports back to the
 * callback once the fullscreen ad is dismissed.
 */
class FullscreenNativeLauncher(
    val activity: Activity,
    val placementKey: String
) : AdLoader2 {

    /**
     * mode is a val set to null, so show always sends "after_showing_interstitial" as the mode
     * extra.
     */
    val mode: String? = null
    var callback: AdLoadCallback? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(dismiss: OnFullScreenAdDismiss) {
        // The dismissal is reported as a load of NetworkType.ADMOB. Clearing the callback and
        // unsubscribing stops a later dismiss event from reaching this caller again.
        callback?.notifyLoaded(NetworkType.ADMOB)
        callback = null
        EventBus.getDefault().unregister(this)
    }

    override fun show(activity: Activity, callback: AdLoadCallback) {
        this.callback = callback

        // show must not run again before the dismiss event, because EventBus refuses to register
        // the same subscriber twice.
        EventBus.getDefault().register(this)
        val fsActivity = activity as FragmentActivity
        val modeToUse = mode ?: "after_showing_interstitial"

        val intent = Intent(activity, FullscreenNativeActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("BUNDLE_PLACEMENT_KEY", placementKey)
                putString("BUNDLE_MODE_KEY", modeToUse)
            })
        }

        fsActivity.startActivity(
            intent
        )

        // Passing 0 and 0 turns off the transition animation, so the fullscreen ad appears without
        // an animation.
        fsActivity.overridePendingTransition(0, 0)
    }

    override fun attach(activity: Activity, context: AdSessionContext): AdLoader2 {
        context.registerListener(this)
        return this
    }



}
