// Stand-in for the Chartboost SDK's internal dependency container (not served): only the members this code reads:
// the main-thread handler, one scheduled executor, the ad tracker and the callback provider. Nothing is tracked.
package ads.chartboost.adapter

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object DependencyContainer {
    @JvmField
    val components: Components = Components()

    open class Components {
        private val callbacks = CallbackProvider()
        private val platform = Platform()
        private val tracking = Tracking()

        @JvmField
        val executorFactory: ExecutorFactory = ExecutorFactory()

        fun callbackProvider(): CallbackProvider = callbacks

        fun platform(): Platform = platform

        fun tracking(): Tracking = tracking
    }

    /** Gives the SDK's lifecycle callback (none is registered by the stand-in). */
    open class CallbackProvider {
        fun lifecycleCallback(): Any? = null
    }

    open class Platform {
        private val handler = Handler(Looper.getMainLooper())

        /** The open-measurement session controller (none: no session is measured). */
        @JvmField
        var omSessionController: Any? = null

        fun uiHandler(): Handler = handler
    }

    /** Makes the SDK's background executor once, on first use. */
    open class ExecutorFactory {
        private val scheduled: ScheduledExecutorService by lazy { Executors.newSingleThreadScheduledExecutor() }

        fun executor(): ScheduledExecutorService = scheduled
    }

    open class Tracking {
        @JvmField
        val adTracker: AdTracker = AdTracker()
    }
}

/** The SDK's ad event tracker (sends nothing). */
open class AdTracker

/** The SDK's ad storage. */
open class AdStorage

/** Gives the ad storage of a platform. */
open class StorageModule(@JvmField val platform: DependencyContainer.Platform) {
    @JvmField
    val storage: AdStorage = AdStorage()
}
