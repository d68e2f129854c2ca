/*
 * Runs the SDK's startup sequence. `start` first checks two manifest permissions and the format of
 * the app credentials, and fails every queued callback if either check fails. It then posts the
 * security-provider task when Google Play services are present, trims the disk cache while holding
 * the downloader's monitor, and queues the config request with this starter as its listener.
 * `installAndPrefetch` copies the current `sdkConfig` snapshot into tracking, the video cache
 * policy and consent, sends the install request, and advances the prefetcher's state machine. The
 * `initialized` and `initPending` flags ensure the queued callbacks get their success result at
 * most once per starter.
 */
package ads.chartboost.adapter

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Handler
import com.google.ads.mediation.chartboost.d_2
import com.google.android.gms.common.GoogleApiAvailability
import app.dispatch4.RunnableDispatcher
import app.dispatch4.TaskDispatcher
import errors.AdError2
import files.FileWalker
import java.io.File
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Most collaborators are kept as public properties; `sdkConfig` is an `AtomicReference`, so each
 * `get()` reads whatever config was last set.
 */
class SdkStarter(
    val context: Context,
    val prefs: SharedPreferences,
    val uiHandler: Handler,
    val privacyApi: DataUseConsentManager,
    val sdkConfig: AtomicReference<SessionHolder>,
    val prefetcher: AdPrefetcher,
    val downloader: ImpressionDependencyType,
    val session: BaseParser,
    val videoCachePolicy: ViewContainerProvider,
    val lazyInitializer: Lazy<AdCache>,
    val initInstallRequest: InitInstallRequest,
    val initConfigRequest: AdViewHolder,
    val reachability: Reachability,
    val providerInstallerHelper: SecurityProviderUpdater,
    identity: AppSetProvider,
    val openMeasurementManager: OmManager
) {

    /**
     * Listeners waiting for the init result. Each is wrapped in an `AtomicReference` and removed
     * as `failPendingCallbacks` delivers to it.
     */
    val pendingCallbacks = ConcurrentLinkedQueue<AtomicReference<d_2>>()

    /**
     * Stays true until `installAndPrefetch` reaches its end.
     */
    var initPending: Boolean = true

    // Boolean to mark if successful init call back has been given out
    var initialized: Boolean = false

    /**
     * Cleared by `failPendingCallbacks` after each drain.
     */
    var callbacksPending: Boolean = false


    /**
     * Every failing check below reports through `failPendingCallbacks` and returns, so no config
     * request is made. The cache trim and the config fetch run only when both checks pass.
     */
    fun start(appId: String, appSignature: String) {

        try {
            val fineLocation = Manifest.permission.ACCESS_NETWORK_STATE
            val internet = android.Manifest.permission.INTERNET
            val fineLocationRights = context.checkSelfPermission(fineLocation)
            val internetRights = context.checkSelfPermission(internet)
            val fineLocationPermissionError = fineLocationRights != PackageManager.PERMISSION_GRANTED
            val internetPermissionError = internetRights != PackageManager.PERMISSION_GRANTED

            // INTERNET is tested first, so its message is the one used when both permissions are
            // missing. Either throw lands in the catch below, as does any exception from
            // `checkSelfPermission`.
            if (internetPermissionError)
                throw RuntimeException("Please add the permission : $internet in your android manifest.xml")
            if (fineLocationPermissionError)
                throw RuntimeException("Please add the permission : $fineLocation in your android manifest.xml")
        } catch(exception: Exception) {
            exception.printStackTrace()
            Logs.logMessage(SdkConstants.TAG,"Permissions not set correctly")
            failPendingCallbacks(
                AdError2(
                    1,
                    Exception("Permissions not set correctly"),
                    3
                )
            )
            return
        }




        // Both ids must have exact lengths and pass the shared validator. For example, a
        // 23-character appId fails here even if every character is valid.
        if (appId.isNullOrEmpty() || appSignature.isNullOrEmpty() || appId.length != 24 || appSignature.length != 40 ||
            !SdkConstants.validator.isValid(appId) || !SdkConstants.validator.isValid(appSignature)) {
            Logs.logMessage(SdkConstants.TAG,"AppId or AppSignature is invalid. Please pass a valid id's")
            failPendingCallbacks(
                AdError2(1,
                    Exception("AppId or AppSignature is invalid. Please pass a valid id's"),
                    3
                )
            )
            return
        }

        // Post the provider installer task only when Google Play services are available
        val playServicesAvailable = try {
            // A result of 0 is `ConnectionResult.SUCCESS`. Any exception from the availability
            // check is treated as unavailable, so startup continues without the provider task.
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(providerInstallerHelper.context) == 0
        } catch (exception: Exception) {
            Logs.logMessage(SdkConstants.TAG, "GoogleApiAvailability error $exception")
            false
        }
        if (playServicesAvailable) {
            providerInstallerHelper.handler.post(RunnableDispatcher(providerInstallerHelper, 21))
        }

        // Trim the disk cache: drop empty, temporary, expired and purged files, and videos over the size limit
        synchronized(downloader) {
            // The trim runs only when the downloader's state is 1. Other states skip it entirely,
            // including the `syncStorage` call.
            if (downloader.state == 1) {
                try {
                    Logs.logWarning("Downloader", "########### Trimming the disk cache")
                    val rootDir = downloader.fileCache.directories.rootDir as File
                    val cachedFiles = ArrayList<File>()
                    val names = rootDir.list()
                    if (names != null && names.size > 0) {
                        for (name in names) {
                            // The reserved folders are compared case-insensitively, and any name
                            // containing a dot is skipped. Only files from the remaining top-level
                            // entries become candidates.
                            if (!name.equals("requests", ignoreCase = true) &&
                                !name.equals("track", ignoreCase = true) &&
                                !name.equals("session", ignoreCase = true) &&
                                !name.equals("videoCompletionEvents", ignoreCase = true) &&
                                !name.equals("precache", ignoreCase = true) &&
                                !name.contains(".")
                            ) {
                                cachedFiles.addAll(FileWalker.collectFiles(File(rootDir, name)))
                            }
                        }
                    }
                    val size = cachedFiles.size
                    val fileArray = cachedFiles.toTypedArray()
                    // Sorting is needed only with two or more files. The resulting order decides
                    // which video files are removed first while the folder is over its limit.
                    if (size > 1) {
                        Arrays.sort(fileArray, SortComparator(1))
                    }
                    if (size > 0) {
                        val config = downloader.sdkConfig.get() as SessionHolder
                        val maxBytes = config.maxVideoCacheBytes
                        // This running total is reduced as video files are deleted, so the
                        // over-limit rule stops once the folder fits. For example, with a 120-byte
                        // folder, a 100-byte limit and 30-byte files, the first video file goes
                        // (total 90) and later ones are kept unless another rule matches.
                        var videoFolderSize = StorageUtils.folderSize(downloader.fileCache.directories.videosDir as File)
                        val currentTimeMillis = System.currentTimeMillis()
                        val foldersToPurge = config.foldersToPurge
                        Logs.logWarning("Downloader", "Total local file count:$size")
                        Logs.logWarning("Downloader", "Video Folder Size in bytes :$videoFolderSize")
                        Logs.logWarning("Downloader", "Max Bytes allowed:$maxBytes")
                        for (file in fileArray) {
                            // `toDays` truncates, so with `cacheTtlDays` of 7 a file modified 7.5
                            // days ago counts as 7 days and is expired, while one modified 6.9
                            // days ago counts as 6 and is kept.
                            val expired = TimeUnit.MILLISECONDS.toDays(currentTimeMillis - file.lastModified()) >=
                                config.cacheTtlDays
                            val isTemporary = file.name.endsWith(".tmp")
                            val parentFile = file.parentFile
                            val parentPath = parentFile?.absolutePath
                            // A file counts as a video when its parent's absolute path contains
                            // `/videos` anywhere.
                            val inVideoFolder = parentPath?.contains("/videos") ?: false
                            val overLimit = videoFolderSize > maxBytes && inVideoFolder
                            // Any single condition is enough to delete: an empty file, a `.tmp`
                            // file, an expired file, a parent folder listed in `foldersToPurge`,
                            // or an over-limit video.
                            if (file.length() == 0L || isTemporary || expired ||
                                foldersToPurge.contains(parentFile.name) || overLimit
                            ) {
                                if (inVideoFolder) {
                                    videoFolderSize -= file.length()
                                }
                                Logs.logWarning("Downloader", "Deleting file at path:" + file.path)
                                if (!file.delete()) {
                                    Logs.logMessage("Downloader", "Unable to delete " + file.path)
                                }
                            }
                        }
                    }
                    // Called after every trim that completes, whether or not anything was deleted.
                    downloader.fileCache.syncStorage()
                } catch (exception: Exception) {
                    // A failure is only logged, and startup continues to the config step.
                    Logs.logException("Downloader", "reduceCacheSize", exception)
                }
            }
        }

        // The mere presence of a stored config decides whether callers learn of success before the
        // network round trip.
        val sharedPrefConfig = prefs.getString("config", "")

        // Config Already exists in the shared pref
        if (!sharedPrefConfig.isNullOrEmpty() ) {
            // With a stored config, listeners receive a null error and `initialized` is set now,
            // so `installAndPrefetch` will not notify them again. Both branches still fetch a
            // fresh config.
            failPendingCallbacks(null)
            initialized = true
            fetchConfig()
        } else {
            fetchConfig()
        }

    }

    /**
     * Each listener is posted to `uiHandler`, so callbacks run on that handler's thread in queue
     * order. The drain stops at an empty queue or at an entry whose reference holds null.
     */
    fun failPendingCallbacks(adError2: AdError2?) {
        while (true) {
            val listener = pendingCallbacks.poll()?.get() ?: break
            uiHandler.post(TaskDispatcher(19, listener, adError2))
        }
        callbacksPending = false
    }


    fun installAndPrefetch() {

        // Refreshes the measurement manager before any of the config-driven setup below.
        openMeasurementManager.refresh()

        val trackingConfig = sdkConfig.get().trackingConfig
        // Tracking is started only when the config carries a tracking section.
        if (trackingConfig != null) {
            TrackingService.instance.track(trackingConfig)
        }

        val videoConfig = sdkConfig.get().videoConfig
        if (videoConfig != null) {
            videoCachePolicy.maxBytes = videoConfig.maxBytes
            videoCachePolicy.maxUnits = videoConfig.maxUnits
            videoCachePolicy.timeWindow = videoConfig.timeWindow
            videoCachePolicy.timeWindowCellular = videoConfig.timeWindowCellular
            // The active window starts from the non-cellular `timeWindow`, not from
            // `timeWindowCellular`.
            videoCachePolicy.currentTimeWindow = videoConfig.timeWindow
            videoCachePolicy.ttl = videoConfig.ttl
        }

        // Reading `value` creates the cache on first use, then initializes it with the context.
        lazyInitializer.value.initialize(context)

        val publisherWarning = sdkConfig.get()?.publisherWarning
        if (publisherWarning != null) {
            Logs.logMessage(SdkConstants.TAG, publisherWarning)
        }

        sdkConfig.get()?.let {
            privacyApi.consentFilter = it.consentFilter
        }

        // Send the install request
        initInstallRequest.let { installRequest ->
            installRequest.httpClient.addToRequestQueue(
                ApiRequest(
                    "https://ads-api.example",
                    "/api/install",
                    installRequest.bodyBuilder.build(),
                    3,
                    installRequest,
                    installRequest.eventTracker,
                    0
                ).apply {
                    isHighPriority = true
                }
            )
        }

        // Service for Prefetching of the assets
        synchronized(prefetcher) {
            try {
                // Each `return@run` leaves only this block, so the code after the synchronized
                // section (callback delivery and `initPending`) still runs.
                run {
                    val sessionHolder = prefetcher.sessionRef.get()
                    prefetcher.applyConfig(sessionHolder)
                    // A blocked or paused session resets the prefetcher and skips prefetching.
                    if (sessionHolder.blocked || sessionHolder.paused) {
                        prefetcher.reset()
                        return@run
                    }
                    // State 3 persists while `retries` is above zero. Once it is exhausted, the
                    // state drops to COOLDOWN (4) and the counter is cleared.
                    if (prefetcher.state == 3) {
                        if (prefetcher.retries!!.get() > 0) {
                            return@run
                        }
                        Logs.logWarning("Prefetcher", "Change state to COOLDOWN")
                        prefetcher.state = 4
                        prefetcher.retries = null
                    }
                    // Subtracting `nanoTime` values before comparing with zero keeps the check
                    // correct across numeric wraparound.
                    if (prefetcher.state == 4 && prefetcher.deadlineNanos - System.nanoTime() > 0L) {
                        Logs.logWarning(
                            "Prefetcher",
                            "Prefetch session is still active. Won't be making any new prefetch until the prefetch session expires"
                        )
                        return@run
                    }
                    // The cooldown deadline has passed, so the prefetcher returns to IDLE with its
                    // stage and deadline cleared.
                    if (prefetcher.state == 4) {
                        Logs.logWarning("Prefetcher", "Change state to IDLE")
                        prefetcher.state = 1
                        prefetcher.stage = 0
                        prefetcher.deadlineNanos = 0L
                    }
                    // A new prefetch starts only from IDLE and only when prefetch is enabled.
                    if (prefetcher.state == 1) {
                        if (sessionHolder.prefetchEnabled) {
                            val request = AssetPrefetchRequest(
                                sessionHolder.assetConfig,
                                prefetcher.endpoint.current(),
                                prefetcher,
                                prefetcher.callback
                            ).apply { addParam("cache_assets", prefetcher.paramsProvider.getAssetParams()) }
                            request.urgent = true
                            Logs.logWarning("Prefetcher", "Change state to AWAIT_PREFETCH_RESPONSE")
                            prefetcher.state = 2
                            prefetcher.stage = 2
                            // This deadline is what the state-4 check above later compares
                            // against. With `sessionMinutes` of 30, no new prefetch starts until
                            // 30 minutes from now.
                            prefetcher.deadlineNanos =
                                System.nanoTime() + TimeUnit.MINUTES.toNanos(sessionHolder.sessionMinutes)
                            prefetcher.activeRequest = request
                            prefetcher.dispatcher.dispatch(request)
                        } else {
                            Logs.logMessage(
                                "Prefetcher",
                                "Did not prefetch because neither native nor webview are enabled."
                            )
                        }
                    }
                }
            } catch (throwable: Exception) {
                // Only a failure after entering state 2 moves the prefetcher into cooldown and
                // drops the request. A failure in any other state is just logged.
                if (prefetcher.state == 2) {
                    Logs.logWarning("Prefetcher", "Change state to COOLDOWN")
                    prefetcher.state = 4
                    prefetcher.activeRequest = null
                }
                Logs.logMessage("Prefetcher", "prefetch: " + throwable.toString())
            }
        }
        // Success goes out here only if `start` did not already deliver it from a stored config.
        if (!initialized) {
            failPendingCallbacks(null)
            initialized = true
        }
        initPending = false
    }



    //Responsible function for making the config call for the Module
    fun fetchConfig() {
        // Setting `listener` to this starter routes the config response back here. The request is
        // queued at high priority.
        initConfigRequest.let{ configRequest ->

            // The config request reports back to this starter
            configRequest.listener = this

            configRequest.httpClient.addToRequestQueue(
                ApiRequest(
                    "https://ads-api.example",
                    "/api/config",
                    configRequest.bodyBuilder.build(),
                    2,
                    configRequest,
                    configRequest.eventTracker,
                    0
                ).apply { isHighPriority = true }
            )
        }
    }


    @Throws(NoSuchAlgorithmException::class)
    fun createSession() {
        // A session is created only when none exists, so repeated calls keep the same id and
        // counters.
        if (session.sessionId == null) {
            val str = UUID.randomUUID().toString()
            // The id is the result of `Logs.sha1Hex` applied to a random UUID. The `@Throws`
            // declaration covers a missing digest algorithm.
            val hashedId = Logs.sha1Hex(str)
            session.sessionId = hashedId
            session.startTime = System.currentTimeMillis()
            session.eventCount = 0
            session.retryCount = 0
            session.failCount = 0
            // Per-session counters are reset, while `sessionCount` grows by one and is stored
            // under `session_key` so it survives restarts.
            ++session.sessionCount
            session.prefs.edit()?.putInt("session_key", session.sessionCount)?.apply()
            Logs.logMessage(SdkConstants.TAG, "Current session count: " + session.sessionCount)
        }
    }
}
