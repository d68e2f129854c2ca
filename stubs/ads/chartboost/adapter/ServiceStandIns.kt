// Stand-ins for internal service classes of the Chartboost SDK (not served) that ServiceFactory builds: only the
// constructors and INSTANCE singletons this code calls. They hold nothing and do nothing: no ad is loaded, no
// request is sent.
package ads.chartboost.adapter

/** The SDK's shared default values. */
class SharedDefaults private constructor() {
    companion object {
        val INSTANCE = SharedDefaults()
    }
}

/** Publishes the SDK's internal events. */
class EventPublisher

/** The SDK's registered event listeners. */
class EventListeners

/** A data source others observe. */
class ObservableDataSource

/** Schedules the SDK's timed work. */
class Scheduler

/** Makes the SDK's promises. */
class PromiseFactory

/** When a failed request is retried. */
class RetryPolicy

/** The SDK's default ordering. */
class OrderingDefaults private constructor() {
    companion object {
        val INSTANCE = OrderingDefaults()
    }
}

/** The SDK's HTTP client (the stand-in sends nothing: queued requests are dropped). */
class HttpClient {
    fun addToRequestQueue(request: ApiRequest) {
    }
}

/** Where the SDK keeps downloaded assets. */
class AssetStorage

/** The SDK's clock: the device's wall-clock time in milliseconds. */
class TimeProvider private constructor() : TimeSource {
    override fun currentTime(): Long = System.currentTimeMillis()

    companion object {
        val INSTANCE = TimeProvider()
    }
}

/**
 * The SDK's merged lazy initializers that read a [ServiceLocator]: [variant] 5 gives the SDK's shared
 * preferences (the only one ServiceLocator reads back), every other variant holds nothing.
 */
class LocatorServiceFactory(private val locator: ServiceLocator, private val variant: Int) : () -> Any? {
    override fun invoke(): Any? = when (variant) {
        5 -> locator.context.getSharedPreferences("chartboost", android.content.Context.MODE_PRIVATE)
        else -> null
    }
}

/** The SDK's service around the Application. */
class ApplicationService(val application: android.app.Application?)

/** The SDK options read from its configuration (the stand-in's defaults: both off). */
class SdkOptions {
    @JvmField
    val firstSetting: Boolean = false

    @JvmField
    val secondSetting: Boolean = false
}

/** Settings derived from the SDK options. */
class DerivedSettings(val firstSetting: Boolean, val secondSetting: Boolean)
