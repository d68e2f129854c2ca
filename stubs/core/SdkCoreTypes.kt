// Stand-ins for internal container, request and view-protocol types of the Chartboost SDK (not served): only the
// members that app/chartboost/ads/ChartboostLambda reads. They hold what they are given; nothing is requested,
// stored or shown.
package core

import android.util.Log
import androidx.media3.datasource.DataSource

/** The SDK's log helper. */
object Logger {
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}

/** Gives one component of the SDK. */
fun interface ComponentProvider {
    fun get(): Any?
}

/** A module of the SDK's dependency container. */
open class SdkModule(private val provider: ComponentProvider) {
    fun provider(): ComponentProvider = provider
}

/** The SDK's dependency container. */
open class SdkContainer(@JvmField val module: SdkModule)

/** The default component container the ad APIs are built with. */
object ComponentProviders {
    @JvmField
    val DEFAULT: SdkContainer = SdkContainer(SdkModule { null })
}

/** Something that makes a component. */
fun interface ComponentSource {
    fun provide(): Any?
}

/** Holds the source of a component. */
open class ComponentHolder(@JvmField val source: Any?)

/** Wraps a component made by a source. */
open class ComponentWrapper(@JvmField val component: Any?)

/** Holds a service made on first use. */
open class LazyServiceHolder(@JvmField val service: Lazy<Any?>)

/** A service client of the SDK. */
open class ServiceClient

/** Holds the factory of a sorted set. */
open class SortedSetHolder(@JvmField val setFactory: () -> Any?)

/** The video cache: where cached video data is read from. */
open class VideoCache(@JvmField val cacheDataSourceFactory: DataSource.Factory)

/** The request queue. */
open class RequestQueue

/** The SDK's storage. */
open class Storage

/** A client that sends requests through a queue and keeps results in storage (the stand-in sends nothing). */
open class RequestClient(@JvmField val queue: RequestQueue, @JvmField val storage: Storage)

/** The lazies a request client is made from. */
open class ClientDependencies(@JvmField val queue: Lazy<Any?>, @JvmField val storage: Lazy<Any?>)

/** The state of a shown impression. */
open class ImpressionState {
    @JvmField
    var displayed: Boolean = false

    @JvmField
    var error: errors.ImpressionError? = null

    fun isDisplayed(): Boolean = displayed

    fun fail(error: errors.ImpressionError) {
        this.error = error
    }
}

/** What closes an ad's view. */
open class ViewCloser {
    @JvmField
    var dismissed: Boolean = false

    fun dismiss() {
        dismissed = true
    }
}

/** An ad's view and its controller. */
open class ImpressionView(@JvmField val controller: ViewCloser)

/** What owns an impression's presenter. */
open class PresenterOwner(@JvmField val view: ImpressionView)

/** Presents an impression. */
open class ImpressionPresenter(@JvmField val state: ImpressionState, @JvmField val owner: PresenterOwner)

/** One impression of an ad. */
open class Impression(@JvmField val presenter: ImpressionPresenter?)

/** Holds the current impression. */
open class ImpressionHolder(@JvmField var impression: Any?)

/** The SDK's web view protocol of an impression (the stand-in loads no page). */
open class ViewProtocol(@JvmField val impressionHolder: ImpressionHolder) {
    @JvmField
    var pageLoaded: Boolean = false

    open fun onTrackingEvent(event: TrackingEvent, message: String) {
    }
}
