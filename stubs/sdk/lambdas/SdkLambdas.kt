// Stand-ins for private runnables (lambdas) inside served SDK classes: the SDKs keep these bodies
// private, so they cannot be called from the app. Each stands in for one such runnable, with only
// the member this app's code calls, and does nothing: the SDK runs its own copy of the work.
package sdk.lambdas

import androidx.work.CoroutineWorker
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer

/** CoroutineWorker's cancel-on-future-cancel listener; WorkManager already cancels the job. */
object CoroutineWorkerLambdas {
    @JvmStatic
    fun a(worker: CoroutineWorker) {}
}

/** AppLovinFullscreenActivity's private runnable. */
object AppLovinFullscreenActivityLambdas {
    @JvmStatic
    fun a(activity: AppLovinFullscreenActivity) {}
}

/** MessagingServiceImpl's private message delivery runnable. */
object MessagingServiceLambdas {
    @JvmStatic
    fun c(message: AppLovinCommunicatorMessage) {}
}

/** MaxNativeAdView's private layout runnable. */
object MaxNativeAdViewLambdas {
    @JvmStatic
    fun c(view: MaxNativeAdView) {}
}

/** MaxAdPlacer's private runnable. */
object MaxAdPlacerLambdas {
    @JvmStatic
    fun c(placer: MaxAdPlacer) {}
}
