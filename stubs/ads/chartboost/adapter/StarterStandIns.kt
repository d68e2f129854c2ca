// Stand-ins for internal classes of the Chartboost SDK (not served) that SdkStarter works with: only the members
// this code uses. Nothing is sent or downloaded: requests are dropped, the prefetcher and downloader stay idle.
package ads.chartboost.adapter

import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/** The SDK's constants: its log tag and the check for app ids and signatures. */
object SdkConstants {
    const val TAG = "Chartboost"

    @JvmField
    val validator = IdValidator()
}

/** Accepts ids made of letters and digits only. */
class IdValidator {
    fun isValid(id: String): Boolean = id.all { it.isLetterOrDigit() }
}

/** [variant] 1: files sorted oldest first (by last modified time). */
class SortComparator(val variant: Int) : Comparator<File> {
    override fun compare(a: File, b: File): Int = a.lastModified().compareTo(b.lastModified())
}

object StorageUtils {
    /** Bytes of all files under [folder] (0 for a missing folder). */
    fun folderSize(folder: File?): Long =
        folder?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}

/** Sends tracking events (the stand-in keeps the config and sends nothing). */
class TrackingService {
    @JvmField
    var config: TrackingConfig? = null

    fun track(config: TrackingConfig) {
        this.config = config
    }

    companion object {
        @JvmField
        val instance = TrackingService()
    }
}

/** One request to the SDK's API. */
class ApiRequest(
    val baseUrl: String,
    val path: String,
    val body: Any?,
    val priority: Int,
    val callback: Any?,
    val eventTracker: Any?,
    val retries: Int
) {
    @JvmField
    var isHighPriority: Boolean = false
}

/** Builds a request body (the stand-in's is empty). */
class RequestBodyFactory {
    fun build(): Any? = null
}

/** The install request the SDK sends once it has started. */
class InitInstallRequest(@JvmField val httpClient: HttpClient) {
    @JvmField
    val bodyBuilder = RequestBodyFactory()

    @JvmField
    var eventTracker: Any? = null
}

/** The config request; its [listener] is told the answer (the stand-in never answers: nothing is sent). */
class AdViewHolder(@JvmField val httpClient: HttpClient) {
    @JvmField
    var listener: Any? = null

    @JvmField
    val bodyBuilder = RequestBodyFactory()

    @JvmField
    var eventTracker: Any? = null
}

/** The SDK's network reachability. */
class Reachability

/** The files the SDK caches under its folders (the stand-in has none). */
class FileCache {
    @JvmField
    val directories = CacheDirectories()

    fun syncStorage() {
    }
}

class CacheDirectories {
    @JvmField
    var rootDir: File? = null

    @JvmField
    var videosDir: File? = null
}

/** The SDK's video downloader (the stand-in stays in state 0: it never trims or downloads). */
class ImpressionDependencyType(@JvmField val sdkConfig: AtomicReference<*>) {
    @JvmField
    var state: Int = 0

    @JvmField
    val fileCache = FileCache()
}

/** A request for the assets to prefetch. */
class AssetPrefetchRequest(val assetConfig: Any?, val endpoint: String?, val prefetcher: AdPrefetcher, val callback: Any?) {
    @JvmField
    val params = HashMap<String, Any?>()

    @JvmField
    var urgent: Boolean = false

    fun addParam(name: String, value: Any?) {
        params[name] = value
    }
}

/** The prefetch endpoint. */
class PrefetchEndpoint {
    fun current(): String? = null
}

/** Gives the parameters of a prefetch request (none in the stand-in). */
class AssetParamsProvider {
    fun getAssetParams(): Any? = null
}

/** Sends prefetch requests (the stand-in drops them). */
class PrefetchDispatcher {
    fun dispatch(request: AssetPrefetchRequest) {
    }
}

/** The SDK's asset prefetcher and its state (1 idle, 2 awaiting a response, 3 downloading, 4 cooldown). */
class AdPrefetcher(@JvmField val sessionRef: AtomicReference<SessionHolder>) {
    @JvmField
    var state: Int = 1

    @JvmField
    var stage: Int = 0

    @JvmField
    var retries: AtomicInteger? = null

    @JvmField
    var deadlineNanos: Long = 0L

    @JvmField
    var activeRequest: AssetPrefetchRequest? = null

    @JvmField
    val endpoint = PrefetchEndpoint()

    @JvmField
    var callback: Any? = null

    @JvmField
    val paramsProvider = AssetParamsProvider()

    @JvmField
    val dispatcher = PrefetchDispatcher()

    @JvmField
    var config: SessionHolder? = null

    fun applyConfig(config: SessionHolder) {
        this.config = config
    }

    fun reset() {
        state = 1
        stage = 0
        retries = null
        deadlineNanos = 0L
        activeRequest = null
    }
}

/** Refreshes the open-measurement manager's state (the stand-in has no OM SDK: nothing to refresh). */
fun OmManager.refresh() {
}
