/*
 * Supplies the objects behind the SDK's lazily created services through one no-argument function
 * type. Each ServiceFactory carries a variant number, and invoke switches on it to build or return
 * one object. The companion holds one instance for each variant from 0 to 29, and ServiceLocator
 * hands some of them to lazy so that invoke runs once per property. A direct call builds a fresh
 * object each time for constructor branches, while INSTANCE and object branches return the same
 * one.
 */
package ads.chartboost.adapter

import android.os.Build
import android.os.Looper
import androidx.core.os.HandlerCompat
import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator
import sorting.VariantComparator
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

/**
 * Lazy initializers for the SDK's shared services; [variant] selects which
 * instance [invoke] creates.
 */
class ServiceFactory(arity: Int, val variant: Int) : Lambda<Any?>(arity), Function0<Any?> {
    /**
     * Each call runs the branch for variant again, so a ServiceFactory is only a recipe:
     * MAIN_HANDLER, with variant 2, returns a new Handler on every call.
     */
    operator override fun invoke(): Any? = when (variant) {
            0 -> SharedDefaults.INSTANCE
            1 -> AdWebHost() // base64 wrapper
            // createAsync marks messages posted through this handler asynchronous, so synchronous
            // barriers on the main queue do not hold them back.
            2 -> HandlerCompat.createAsync(Looper.getMainLooper()) // async handler on the main looper
            3 -> AtomicReference<Any?>(null)
            4 -> AtomicReference<Any?>(null)
            5 -> AtomicInteger()
            // Variants 6 and 25 both yield the device's API level as a boxed Int.
            6 -> Build.VERSION.SDK_INT
            7 -> {
                // This branch acts rather than builds: every invoke writes the log line, and the
                // result is just Unit.
                Logs.logMessage("NativeBridgeCommand", "Video replay command is run")
                Unit
            }
            8 -> EventPublisher()
            9 -> EventListeners()
            10 -> ObservableDataSource()
            11 -> ViewProviderFactory
            12 -> Scheduler()
            13 -> AdComponent()
            14 -> PromiseFactory()
            15 -> CacheManager()
            16 -> RetryPolicy()
            17 -> BannerPresenterFactory.BANNER_PRESENTER_FACTORY
            18 -> ConcurrentHashMap<Any, Any>()
            19 -> ConcurrentHashMap<Any, Any>()
            20 -> {
                val ordering = OrderingDefaults.INSTANCE
                // Yields an empty sorted set ordered by a VariantComparator built with 11.
                TreeSet(VariantComparator(11))
            }
            21 -> HttpClient()
            22 -> AssetStorage()
            23 -> {
                // Two core threads come from ChartboostThreadFactory, and prestartAllCoreThreads
                // starts them at once instead of on the first task.
                val executor: ThreadPoolExecutor = ScheduledThreadPoolExecutor(2, ChartboostThreadFactory())
                executor.prestartAllCoreThreads()
                executor
            }
            24 -> {
                val queue = PriorityBlockingQueue<Runnable>()
                // Core and maximum size are both 4 and the queue is unbounded, so the pool stays
                // at four threads and extra work waits. The queue has no comparator, so runnables
                // given to execute must be Comparable or the offer throws ClassCastException.
                val executor = ThreadPoolExecutor(4, 4, 10L, TimeUnit.SECONDS, queue)
                executor.prestartAllCoreThreads()
                executor
            }
            25 -> Build.VERSION.SDK_INT
            26 -> TimeProvider.INSTANCE
            27 -> BannerControllerFactory.BANNER_CONTROLLER_FACTORY
            28 -> RendererFactory
            else -> {
                // Any variant outside 0..28 ends up here, including MEDIA_LOAD_CONFIG's 29.
                // setBufferDurationsMs runs the five checks (bufferForPlaybackMs >= 0,
                // bufferForPlaybackAfterRebufferMs >= 0, minBufferMs >= each playback buffer,
                // maxBufferMs >= minBufferMs) before build() makes the DefaultLoadControl.
                val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE, 0)
                // These are the same 500 / 50000 / 500 / 500 values the checks pair with
                // minBufferMs, maxBufferMs and the two playback buffers.
                DefaultLoadControl.Builder().setAllocator(allocator)
                    .setBufferDurationsMs(500, 50000, 500, 500).build()
            }
        }

    /**
     * Arity is 0 because invoke takes no arguments. Only the variant decides the result: for
     * example, variant 17 yields BannerPresenterFactory.BANNER_PRESENTER_FACTORY.
     */
    companion object {
        /**
         * The names are labels only, and the variant alone decides the result: TEXT_ENCODER,
         * variant 23, gives the two-thread scheduled executor.
         */
        val SHARED_DEFAULTS = ServiceFactory(0, 0)

        val BASE64_WRAPPER = ServiceFactory(0, 1)

        val MAIN_HANDLER = ServiceFactory(0, 2)

        val SDK_CONFIGURATION_REF = ServiceFactory(0, 3)

        val STATE_REF = ServiceFactory(0, 4)

        val COUNTER = ServiceFactory(0, 5)

        val SDK_VERSION = ServiceFactory(0, 6)

        val VIDEO_REPLAY_COMMAND = ServiceFactory(0, 7)

        val EVENT_QUEUE = ServiceFactory(0, 8)

        val EVENT_LISTENERS = ServiceFactory(0, 9)

        val DATA_SOURCE = ServiceFactory(0, 10)

        val CONSENT_STORE = ServiceFactory(0, 11)

        val SCHEDULER_REF = ServiceFactory(0, 12)

        val TIMER_REF = ServiceFactory(0, 13)

        val SESSION_MAP = ServiceFactory(0, 14)

        val CACHE_MAP = ServiceFactory(0, 15)

        val RETRY_POLICY = ServiceFactory(0, 16)

        val NETWORK_CLIENT = ServiceFactory(0, 17)

        val LOG_SINK = ServiceFactory(0, 18)

        val SETTINGS_MAP = ServiceFactory(0, 19)

        val ASSET_CACHE = ServiceFactory(0, 20)

        val PREFETCH_EXECUTOR = ServiceFactory(0, 21)

        val IO_EXECUTOR = ServiceFactory(0, 22)

        val TEXT_ENCODER = ServiceFactory(0, 23)

        val MEDIA_BUFFER_POLICY = ServiceFactory(0, 24)

        val CLOCK = ServiceFactory(0, 25)

        val RANDOM_SOURCE = ServiceFactory(0, 26)

        val DEVICE_INFO = ServiceFactory(0, 27)

        val PLAYER_CONFIG = ServiceFactory(0, 28)

        /**
         * Variant 29 matches no case, so invoke falls to the else branch and builds a
         * DefaultLoadControl.
         */
        val MEDIA_LOAD_CONFIG = ServiceFactory(0, 29)
    }
}
