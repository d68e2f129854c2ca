/*
 * Starts native ad loading through shared AdsHelper and AdConfigHolder singletons, creating each
 * on first use from the given context. Both loaders first apply the optional template type. They
 * show an ad at once when the repository already has one for the id. Otherwise they call
 * loadInterstitial with a task object built from the same fragment and view. startCoroutine
 * launches a suspend block through a custom dispatcher.
 */
package encoding

import adconfig.AdConfigHolder
import app.ads.interstitial.AdsHelper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.os.Handler
import com.veltelix.ads.NativeAdView
import coroutines.BaseContinuation
import functions.SuspendBlock
import jobs.CoroutineTask
import ads.preload.AdLoadTask
import app.tasks.TaskRunner

object NativeAdLoader {
    fun isConfigFlagEnabled(activity: FragmentActivity, placementId: String): Boolean {
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(activity)
        }
        val adConfigHolder = AdConfigHolder.instance!!
        // False unless the holder is ready and the placement exists with enabled set to true. A
        // missing config, placement or flag gives false.
        return adConfigHolder.isReady() && adConfigHolder.config()
            ?.placements?.get(placementId)?.enabled ?: false
    }

    fun loadNativeTemplate(fragment: Fragment, view: NativeAdView, templateType: Int?) {
        // Returns without loading anything when the fragment is not attached to a context.
        val context = fragment.context ?: return
        if (AdsHelper.instance == null) {
            AdsHelper.instance = AdsHelper(context)
        }
        val adsHelper = AdsHelper.instance!!
        templateType?.let { view.setAdmobTemplateType(it) }
        if (adsHelper.adRepository.isAvailable("native_language")) {
            adsHelper.loadNativeAd(fragment, view, "native_language")
            return
        }
        adsHelper.loadInterstitial(
            context,
            "native_language",
            TaskRunner(2, adsHelper, fragment, view)
        )
    }

    fun loadNativeAdWithHandler(
        activity: FragmentActivity,
        fragment: Fragment,
        handler: android.os.Handler,
        nativeAdView: NativeAdView,
        id: String,
        templateType: Int?
    ) {
        if (AdsHelper.instance == null) {
            AdsHelper.instance = AdsHelper(activity)
        }
        val adsHelper = AdsHelper.instance!!
        templateType?.let { nativeAdView.setAdmobTemplateType(it) }
        if (adsHelper.adRepository.isAvailable(id)) {
            adsHelper.loadNativeAdWithHandler(fragment, handler, id, nativeAdView)
            return
        }
        adsHelper.loadInterstitial(
            activity,
            id,
            AdLoadTask(adsHelper, fragment, handler, id, nativeAdView, 0)
        )
    }

    fun startCoroutine(block: SuspendBlock, value: CoroutineTask, completion: CoroutineTask) {
        try {
            // A block that is not a BaseContinuation fails this cast and goes through the catch
            // below like any other error.
            var intercepted = (block as BaseContinuation).create(value, completion).interceptedOrSelf()
            queue.Dispatcher.dispatch(intercepted, Unit, null)
        } catch (error: Throwable) {
            // The completion is failed before the rethrow, so anything waiting on it gets the
            // error while the caller also sees it.
            completion.resumeWith(Result.failure(error))
            throw error
        }
    }
}
