/*
 * Hosts one native ad on a full-screen page. onCreate builds a NativeAdView inside a plain
 * FrameLayout, reads the placement from the intent extras, and asks the shared AdsHelper to load
 * the ad into it through a fragment that has no view. Every way out of the page goes through
 * postDismiss: the back press, finish, and any destroy that is not a configuration change.
 * postDismiss posts OnFullScreenAdDismiss at most once per activity instance.
 */
package com.veltelix.ads.ads

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.ads.interstitial.AdsHelper
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.utility.OnFullScreenAdDismiss
import org.greenrobot.eventbus.EventBus

/**
 * Full-screen native ad page. Shows the native ad of the placement passed as
 * "BUNDLE_PLACEMENT_KEY"; closing it (back or finishing) posts OnFullScreenAdDismiss so the
 * launcher can continue.
 */
class FullscreenNativeActivity : AppCompatActivity() {

    /**
     * Set on the first post. A finish followed by onDestroy therefore sends one event, not two.
     */
    private var dismissPosted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adView = NativeAdView(this)
        val root = FrameLayout(this).apply {
            addView(adView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        setContentView(root)

        val placement = intent.extras?.getString("BUNDLE_PLACEMENT_KEY")
        // With no placement there is nothing to load. finish still posts the dismiss event, so the
        // listener hears that the page closed.
        if (placement.isNullOrEmpty()) {
            finish()
            return
        }
        if (AdsHelper.instance == null) {
            AdsHelper.instance = AdsHelper(this)
        }
        // This fragment exists only to hand loadNativeAd a fragment. commitNow attaches it
        // synchronously, so it is added before the load call receives it.
        val host = androidx.fragment.app.Fragment()
        supportFragmentManager.beginTransaction().add(host, "fullscreen_native_host").commitNow()
        AdsHelper.instance!!.loadNativeAd(host, adView, placement)

        onBackPressedDispatcher.addCallback(this) { finish() }
    }

    override fun finish() {
        postDismiss()
        super.finish()
        // Zero for both animations, so the page closes without a transition.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        // A rotation destroys and recreates the page without closing it, so no dismiss event is
        // posted then.
        if (!isChangingConfigurations) postDismiss()
        super.onDestroy()
    }

    private fun postDismiss() {
        if (!dismissPosted) {
            dismissPosted = true
            EventBus.getDefault().post(OnFullScreenAdDismiss())
        }
    }
}
