/*
 * Runs one deferred job picked by kind, casting the four untyped slots to the types that job
 * expects. The jobs are: releasing an audio track and notifying a dispatcher, preparing shoppable
 * products, loading an image or a video through a disk cache with an HTTP fallback, scheduling a
 * transport event, applying remote ad config, running a click-prediction model, cancelling and
 * rescheduling work, presenting ads, and forwarding to static SDK helpers. The runnable keeps no
 * state of its own beyond its five constructor values. Shared state lives in the objects passed
 * in, such as the release counter on VideoBannerData or the loader that tracks pending ids. A slot
 * of the wrong type for its kind fails with ClassCastException only when run() executes, not at
 * construction.
 */
package app.reels.action

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkDatabase
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.d5_2
import com.applovin.impl.la_2
import com.applovin.impl.ma_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.tb_2
import com.applovin.sdk.AppLovinAd
import com.veltelix.ads.NativeAdView
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.A4
import com.inmobi.media.Q5_2
import com.inmobi.media.X5_2
import com.inmobi.media.fc_2
import com.inmobi.media.m7_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.hq
import com.ironsource.iq
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.oq
import com.my.tracker.obfuscated.I_2
import com.my.tracker.obfuscated.a1_2
import com.my.tracker.obfuscated.c0
import com.my.tracker.obfuscated.w0_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.my.tracker.recsys.OfferRequest
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.logging.Logger
import ads.engine.events.TaggedRunnable
import ads.config.AdsConfigManager
import ads.chartboost.adapter.AdUnitBannerData
import app.chartboost.ads.ShowableAd
import ads.preload.AdLoadTask
import ads.present.NativeAdPresenter
import app.ads.parser.AdRequester
import app.ads.parser.BitmapLoadCallback
import app.ads.parser.HttpImageRequest
import app.ads.parser.JsonLogger
import app.ads.parser.MediaLoader
import app.ads.parser.PlayerComponent
import app.ads.parser.QueuedAction
import app.ads.parser.ShoppableAdItem
import app.ads.parser.ShoppableProduct
import encoding.AdViewUtils
import app.ads.util.AdsConfigParser
import app.ads.util.AdsRuntime
import encoding.DebugLog
import app.ads.util.ViewVisibility
import app.loading.PendingLoads
import app.ads.adapter2.TaggedDispatcher
import config.remote.RemoteConfigSource
import events.model.ModelRunner
import events.model.ModelTask
import events.safety.CrashGuard
import events.suggest.ClickFeatures
import events.suggest.EventClickHandler
import events.suggest.PredictionHistory
import transport.api.SchedulerCallback
import transport.backend.EventBackend
import transport.model.EventContext
import transport.model.EventRequest
import transport.remote.BackendFactory
import transport.scheduling.EventDispatcher
import transport.store.EventStore
import transport.sync.CriticalSectionRunner
import work.model.WorkId
import work.scheduling.SchedulerRunner
import work.scheduling.WorkScheduler
import ads.chartboost.adapter.AdLoader
import ads.unit.AdUnitController
import ads.unit.BannerHolder
import ads.chartboost.adapter.ConfigResponse

/**
 * The four slots have no fixed meaning: each branch of run() reads them in its own way. kind
 * values 0 through 28 have their own branches, and any other value, negative ones included, goes
 * to the final ad-presenting branch.
 */
class TaskRunnable(
    val target:   Any?,
    val payload:  Any?,
    val extraA:   Any?,
    val extraB:   Any?,
    val kind:     Int,
) : Runnable {

    /**
     * Runs on whatever thread executes this runnable. Kinds 2 and 3 open HTTP connections and read
     * cache files, so they block that thread until the transfer ends or a 10-second timeout fires.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0: target must be non-null, or the !! below throws before release. The
                // finally block still runs in that case.
                val audioTrack = target   as AudioTrack?
                val extraEventDispatcher     = payload  as TaggedDispatcher?
                val handler = extraA as Handler?
                val trackConfig = extraB  as PromoBannerData?

                try {
                    // If flush throws, release is skipped, but the finally block still posts the
                    // notification and lowers the pending count.
                    audioTrack!!.flush()
                    audioTrack.release()
                } finally {
                    // When a dispatcher is given, the handler must be non-null. Posting is skipped
                    // once the handler's looper thread has ended, because a post to that thread
                    // would never run.
                    if (extraEventDispatcher     != null && handler!!.looper.thread.isAlive) {
                        // The notification runs on the handler's thread rather than the releasing
                        // thread, and carries the dispatcher and the track config.
                        handler.post(TaggedRunnable(8, extraEventDispatcher    , trackConfig))
                    }
                    // the shared release executor is shut down once the last pending release is done
                    synchronized(VideoBannerData.releaseLock) {
                        // Lowering the count under releaseLock keeps two finishing releases from
                        // both seeing zero. With two pending, the first goes from 2 to 1 and
                        // leaves the executor running, while the second goes from 1 to 0, shuts it
                        // down and clears the field.
                        if (--VideoBannerData.pendingReleaseCount == 0) {
                            VideoBannerData.releaseExecutor.shutdown()
                            VideoBannerData.releaseExecutor = null
                        }
                    }
                }
            }

            1 -> {
                // Kind 1: the casts are unchecked, so wrong element types surface only when a
                // product is used. With an empty list nothing happens, and extraB is never cast.
                val items      = payload  as ArrayList<ShoppableProduct>
                val appUrl        = extraA as HashMap<String, String>
                // One requester is shared by every product in the list. extraB is cast to Context
                // again on each iteration.
                val adRequester     = AdRequester()
                for (product in items) {
                    ShoppableAdItem.prepareProduct(product, appUrl, adRequester, extraB  as Context)
                }
            }

            2 -> {
                // Kind 2: payload is both the loader key and the image URL opened below.
                val loader: PendingLoads = target as MediaLoader
                val id        = payload    as String
                val adImageView = extraA     as BitmapLoadCallback
                val targetContext      = extraB as Context
                // A true result ends the branch before any cache or network work is done. In that
                // case this runnable never calls loader.complete.
                if (loader.addIfLoading(id, adImageView)) {
                    DebugLog.log(null, "ImageLoader: can't load. Image already loading")
                    return
                }

                // The disk cache is opened with the application context instead of the caller's
                // context.
                val applicationContext = targetContext.getApplicationContext()
                val request = HttpImageRequest()

                // A null cache does not stop the load. The image is fetched over the network and
                // decoded straight into memory instead.
                val diskCache = JsonLogger.open(applicationContext)
                if (diskCache != null) {
                    var bitmap: Bitmap? = null
                    // Locking the cache instance serialises prepare and lookup among all threads
                    // that lock that same instance.
                    synchronized(diskCache) {
                        diskCache.prepare()
                        val adLink = diskCache.fileFor(id, ".img")
                        if (adLink.exists()) {
                            DebugLog.log(null, "DiskCache: Get image - " + adLink.getPath())
                            try {
                                // On OutOfMemoryError the decode is retried once with inSampleSize
                                // 2. That halves each dimension and needs about a quarter of the
                                // memory: 2000x1000 becomes 1000x500. A second failure leaves the
                                // bitmap null.
                                bitmap = BitmapFactory.decodeFile(adLink.getAbsolutePath())
                            } catch (e: OutOfMemoryError) {
                                // Asks for a collection before the smaller retry, to improve its
                                // chance of finding room.
                                System.gc()
                                DebugLog.error("DiskCache: OutOfMemoryError, trying once again")
                                try {
                                    val options = BitmapFactory.Options()
                                    options.inSampleSize = 2
                                    bitmap = BitmapFactory.decodeFile(adLink.getAbsolutePath(), options)
                                } catch (e2: OutOfMemoryError) {
                                    DebugLog.error("DiskCache: OutOfMemoryError, called twice - $e")
                                    bitmap = null
                                }
                            } catch (e: Throwable) {
                                DebugLog.error("DiskCache: exception - $e")
                                bitmap = null
                            }
                        }
                    }
                    // A cache hit completes the loader and returns. A missing file, or a file
                    // BitmapFactory cannot decode, leaves data null and falls through to the
                    // network.
                    request.result.data = bitmap
                    if (request.result.data != null) {
                        loader.complete(id , request.result.data)
                        return
                    }
                } else {
                    DebugLog.log(null, "HttpImageRequest: Unable to open disk cache and get image - $id")
                }


                var httpURLConnection: HttpURLConnection? = null
                try {
                    DebugLog.log(null, "HttpImageRequest: Send image request - $id")
                    // A malformed id, a refused connection or a timeout throws here or below. The
                    // outer catch records it as a failed result.
                    httpURLConnection = (URL(id).openConnection() as HttpURLConnection)
                    httpURLConnection.setReadTimeout(10000)
                    httpURLConnection.setConnectTimeout(10000)
                    httpURLConnection.setInstanceFollowRedirects(true)
                    // Both timeouts are 10 seconds. Requesting connection close asks the server
                    // not to keep the socket alive after this single transfer.
                    httpURLConnection.setRequestProperty("connection", "close")
                    AdViewUtils.applyHeaders(httpURLConnection)
                    httpURLConnection.connect()
                    // Only 200 counts as success. Any other code, for example 204, or a redirect
                    // HttpURLConnection won't follow across protocols, is recorded as an error
                    // with no data.
                    val responseCode = httpURLConnection.getResponseCode()
                    request.result.responseCode = responseCode
                    var str: String
                    if (responseCode == 200) {
                        val inputStream = httpURLConnection.getInputStream()
                        if (diskCache != null) {
                            // With a cache, the stream is handed to readToCache. Without one, it
                            // is decoded in memory through an 8 KB buffer.
                            request.readToCache(diskCache, inputStream, id )
                        } else {
                            val bufferedInputStream = BufferedInputStream(inputStream, 8192)
                            // decodeStream returns null for data it cannot decode. The load then
                            // completes with null data even though the response was 200.
                            request.result.data = BitmapFactory.decodeStream(bufferedInputStream)
                            try {
                                bufferedInputStream.close()
                            } catch (th: Throwable) {
                                DebugLog.log(
                                    null,
                                    "HttpImageRequest: Load in memory error - " + th.message
                                )
                            }
                        }
                    } else {
                        val result = request.result
                        str = "Image request error - response code $responseCode"
                        result.success = false
                        result.error = str
                        DebugLog.log(null, "HttpImageRequest: ${request.result.error}")
                    }
                } catch (th2: Throwable) {
                    // Any throwable from connecting, reading or caching marks the result failed.
                    // Execution still continues to disconnect and complete.
                    request.result.success = false
                    request.result.error = th2.message
                    DebugLog.log(null, "HttpImageRequest: Image request error - ${request.result.error}")
                }
                // Disconnect runs after both success and failure. The loader then completes with
                // the decoded bitmap, or with null if the load failed.
                httpURLConnection?.disconnect()
                loader.complete(id   , request.result.data)
            }

            3 -> {
                // Kind 3: works like kind 2, but the cache holds the video file and only its
                // absolute path is passed on.
                val loader: PendingLoads = target as MediaLoader
                val id    = payload    as String
                val playerCallback = extraA     as PlayerComponent
                val targetContext      = extraB as Context
                if (loader.addIfLoading(id, playerCallback)) {
                    DebugLog.log(null, "VideoLoader: can't load. Video already loading")
                    return
                }

                var videoPath: String? = null
                val diskCache = JsonLogger.open(targetContext.getApplicationContext())
                // Without a disk cache there is nowhere to store the video. The branch downloads
                // nothing and completes with a null path.
                if (diskCache != null) {
                    synchronized(diskCache) {
                        diskCache.prepare()
                        val adLink = diskCache.fileFor(id, ".mp4")
                        if (adLink.exists()) {
                            DebugLog.log(null, "DiskCache: Get path - " + adLink.getPath())
                            try {
                                videoPath = adLink.getAbsolutePath()
                            } catch (e: Throwable) {
                                DebugLog.error("DiskCache: exception - $e")
                            }
                        }
                    }
                    // The network is used only on a cache miss. The downloaded stream goes
                    // straight into the cache and is never held in memory.
                    if (videoPath == null) {
                        var httpURLConnection: HttpURLConnection? = null
                        try {
                            DebugLog.log(null, "HttpVideoRequest: Send video request - $id")
                            httpURLConnection = (URL(id).openConnection() as HttpURLConnection)
                            httpURLConnection.setReadTimeout(10000)
                            httpURLConnection.setConnectTimeout(10000)
                            httpURLConnection.setInstanceFollowRedirects(true)
                            httpURLConnection.setRequestProperty("connection", "close")
                            AdViewUtils.applyHeaders(httpURLConnection)
                            httpURLConnection.connect()
                            val responseCode = httpURLConnection.getResponseCode()
                            if (responseCode == 200) {
                                val path =
                                    diskCache.store(httpURLConnection.getInputStream(), id)
                                if (path != null) {
                                    videoPath = path.getAbsolutePath()
                                } else {
                                    DebugLog.log(null, "HttpVideoRequest: Video request error - can't save video to disk cache")
                                }
                            } else {
                                DebugLog.log(null, "HttpVideoRequest: Video request error - response code $responseCode")
                            }
                        } catch (th: Throwable) {
                            DebugLog.log(null, "HttpVideoRequest: Video request error - ${th.message}")
                        }
                        httpURLConnection?.disconnect()
                    }
                } else {
                    DebugLog.log(null, "HttpVideoRequest: Unable to open disk cache and load/save video $id")
                }
                // Completes with a usable file path, or with null after any miss, error or non-200
                // response.
                loader.complete(id, videoPath)
            }

            4 -> {
                // Kind 4: errors are reported through callback.onScheduled rather than thrown. A
                // null argument to onScheduled means success.
                val eventRequest    = payload    as EventRequest
                val backendName = eventRequest.backendName
                val callback   = extraA     as SchedulerCallback
                val event     = extraB as EventContext
                val scheduler = target     as EventDispatcher
                val logger: Logger = EventDispatcher.LOGGER

                try {
                    val backend: EventBackend? =
                        scheduler.backendRegistry.get(backendName)
                    // An unknown backend name produces an IllegalArgumentException that goes to
                    // the callback. Nothing is decorated or stored in that case.
                    if (backend == null) {
                        val format =
                            "Transport backend '$backendName' is not registered"
                        logger.warning(format)
                        callback.onScheduled(IllegalArgumentException(format))
                    } else {
                        // The backend must also be a BackendFactory. The event is decorated before
                        // it enters the critical section, so the stored request carries the
                        // decorated context.
                        val decorated = (backend as BackendFactory).decorate(event)
                        // The scheduler's guard must be an EventStore. The write runs as a kind 4
                        // QueuedAction inside its critical section.
                        val guard: CriticalSectionRunner = scheduler.guard
                        (guard as EventStore).runCritical(
                            QueuedAction(
                                4,
                                scheduler,
                                eventRequest,
                                decorated
                            )
                        )
                        // Success is reported only after runCritical returns. An exception thrown
                        // inside the critical section skips this call and reaches the catch below.
                        callback.onScheduled(null)
                    }
                } catch (e2: Exception) {
                    // Covers failed lookups, failed casts, failed decoration and failures in the
                    // critical section. Each is logged and passed to the callback.
                    logger.warning("Error scheduling event " + e2.message)
                    callback.onScheduled(e2)
                }
            }

            5 -> {
                // Kinds 5 through 18 only cast the slots and call a static helper. Arguments
                // follow the helper's parameter order, not slot order: kind 9, for instance,
                // passes payload last.
                d5_2.b(
                    target as d5_2,
                    payload as com.applovin.impl.adview.a_2,
                    extraA as Activity,
                    extraB as String
                )
            }

            6 -> {
                com.applovin.impl.gc_2.P(
                    target as AppLovinAdViewEventListener,
                    payload as AppLovinAd,
                    extraA as AppLovinAdView,
                    extraB as AppLovinAdViewDisplayErrorCode
                )
            }

            7 -> {
                // extraA is passed uncast, so any value, null included, reaches the helper.
                ma_2.b(
                    target as ma_2,
                    payload as la_2,
                    extraA,
                    extraB as List<*>
                )
            }

            8 -> {
                ImageViewUtils.d(
                    target as com.applovin.impl.sdk.j_2,
                    payload as String,
                    extraA as ImageView,
                    extraB as Uri?
                )
            }

            9 -> {
                // Slot order differs here: extraA and extraB come before payload.
                tb_2.b(
                    target as tb_2,
                    extraA as Context,
                    extraB as AppLovinFullscreenAdViewObserver,
                    payload as ViewGroup
                )
            }

            10 -> {
                com.applovin.impl.v_2.a(
                    target as com.applovin.impl.v_2,
                    payload as com.applovin.impl.v_2.b_2,
                    extraA as String,
                    extraB as String
                )
            }

            11 -> {
                // Both target and extraB are cast to Context. They may be the same object or two
                // different ones.
                oq.i(
                    target as Context,
                    payload as hq,
                    extraA as iq,
                    extraB as Context
                )
            }

            12 -> {
                c0.b(
                    target as Context,
                    payload as a1_2,
                    extraA as com.my.tracker.obfuscated.p_2,
                    extraB as w0_2
                )
            }

            13 -> {
                com.my.tracker.obfuscated.t_2.c(
                    target as ArrayList<*>,
                    payload as String,
                    extraA as com.my.tracker.obfuscated.t_2.b_2,
                    extraB as Context
                )
            }

            14 -> {
                // Kinds 14 and 15 use the same client and listener types. They differ in the
                // helper they call and in their last argument: a String here, a
                // PersonalizeResponse in kind 15.
                PersonalizeApiClient.a(
                    target as PersonalizeApiClient,
                    payload as PersonalizeApiClient.OnCompleteListener,
                    extraA as PersonalizeRequest,
                    extraB as String
                )
            }

            15 -> {
                PersonalizeApiClient.c(
                    target as PersonalizeApiClient,
                    payload as PersonalizeApiClient.OnCompleteListener,
                    extraA as PersonalizeRequest,
                    extraB as PersonalizeResponse
                )
            }

            16 -> {
                OfferRequest.b(
                    target as OfferRequest.OnCompleteListener,
                    payload as OfferRequest,
                    extraA as List<*>,
                    extraB as String
                )
            }

            17 -> {
                // The downloaded File arrives in target, ahead of the loader objects.
                com.vungle.ads.internal.load.c_2.c.a(
                    target as File,
                    payload as com.vungle.ads.internal.load.c_2.c,
                    extraA as com.vungle.ads.internal.downloader.i_2,
                    extraB as com.vungle.ads.internal.load.c_2
                )
            }

            18 -> {
                com.vungle.ads.internal.load.f_2.a(
                    target as com.vungle.ads.internal.load.e_2,
                    payload as com.vungle.ads.internal.util.m,
                    extraA as com.vungle.ads.internal.downloader.k_2,
                    extraB as com.vungle.ads.internal.executor.e_2
                )
            }

            19 -> {
                // Kind 19: builds one ConfigResponse from two separate remote JSON values.
                val configSource = target as RemoteConfigSource
                val configManager          = payload  as AdsConfigManager
                val activity   = extraA as Activity
                val unitJson  = configSource.getString("ads_config_unit")
                val placementJson = configSource.getString("ads_config_placement")
                // Each value is parsed on its own. A parse that yields null leaves its fields null
                // in the combined config, and the other half still applies.
                val unitResponse = AdsConfigParser.parse(unitJson)
                val placementResponse = AdsConfigParser.parse(placementJson)
                val config = ConfigResponse()
                // The unit map comes only from the unit value. Placement config and placement map
                // come only from the placement value.
                config.unitMap = unitResponse?.unitMap
                config.placementConfig = placementResponse?.placementConfig
                config.placementMap = placementResponse?.placementMap
                // The config is applied before the load task is posted, so the task sees the new
                // values.
                configManager.applyConfig(config)
                // AdsRuntime.instance must already be set. A null instance throws here, and the
                // load task is never posted.
                AdsRuntime.instance!!
                val dataLoadTask = extraB as AdLoadTask?

                if (dataLoadTask != null && !activity.isFinishing) {
                    activity.runOnUiThread(I_2(dataLoadTask, 12))
                }
            }

            20 -> {
                // Kind 20: the whole branch is skipped while CrashGuard marks EventClickHandler as
                // crashing.
                val features = target as JSONObject?
                val buttonText = payload as String
                val clickHandler = extraA as EventClickHandler
                val pathId = extraB as String?
                if (!CrashGuard.isCrashing(EventClickHandler::class.java)) {
                    try {
                        try {
                            // A null app name throws at the !! below. The inner catch swallows it
                            // like any other failed prediction.
                            val appName = com.facebook.internal.G_2.l(com.facebook.o_2.a())
                            val lowerName = appName!!.lowercase(Locale.getDefault())
                            // Both features use the app name lowercased in the default locale.
                            // Without dense features no prediction is made.
                            val dense = ClickFeatures.denseFeatures(lowerName, features)
                            val textFeature = ClickFeatures.textFeature(buttonText, clickHandler.activityName, lowerName)
                            if (dense != null) {
                                val predictions = ModelRunner.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(dense),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    // Only the first prediction is used. It is recorded against
                                    // pathId even when it is "other".
                                    val predictedEvent = predictions[0]
                                    PredictionHistory.add(pathId, predictedEvent)
                                    // An "other" prediction is kept in history but not cached with
                                    // the button text and features.
                                    if (predictedEvent != "other") {
                                        val processedEvents = EventClickHandler.processedEvents
                                        ClickFeatures.cachePrediction(predictedEvent, buttonText, dense)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // a failed prediction is ignored
                        }
                    } catch (e: Throwable) {
                        // Only non-Exception throwables get here, since the inner catch takes
                        // every Exception. They go to CrashGuard for the handler class.
                        CrashGuard.handle(EventClickHandler::class.java, e)
                    }
                }
            }

            21 -> {
                val view = target as NativeAdView
                // Visibility is updated before the presenter shows the ad into the fragment under
                // the name in extraB.
                ViewVisibility.update(view)
                (payload as NativeAdPresenter).showNativeAd(extraA as Fragment, view, extraB as String)
            }

            22 -> {
                // Kind 22: each scheduler cancels the work spec first, then scheduling runs over
                // the same list. An empty list skips cancelling but still schedules. payload is
                // cast again on each iteration.
                val schedulers = target as List<WorkScheduler>
                for (scheduler in schedulers) {
                    val workId = payload as WorkId
                    scheduler.cancel(workId.workSpecId)
                }
                SchedulerRunner.schedule(
                    extraA as androidx.work.a_2,
                    extraB as WorkDatabase,
                    schedulers
                )
            }

            23 -> {
                // Kinds 23 through 28 forward cast slots to static helpers, in the same way as
                // kinds 5 through 18.
                X5_2.a(
                    target as X5_2,
                    payload as Context,
                    extraA as String,
                    extraB as Q5_2
                )
            }

            24 -> {
                fc_2.b(
                    target as com.inmobi.media.h_2,
                    payload as AdConfig,
                    extraA as com.inmobi.media.gc_2,
                    extraB as A4
                )
            }

            25 -> {
                m7_2.a(
                    target as String,
                    payload as m7_2,
                    extraA as JSONObject,
                    extraB as String
                )
            }

            26 -> {
                InMobiSdk.a(
                    target as Context,
                    payload as SdkInitializationListener,
                    extraA as String,
                    extraB as JSONObject
                )
            }

            27 -> {
                IronSourceNativeAdAdapter.a(
                    target as IronSourceNativeAdAdapter,
                    payload as JSONObject,
                    extraA as NativeAdSmashListener,
                    extraB as String
                )
            }

            28 -> {
                val levelPlayNativeAd = target as LevelPlayNativeAd
                val adapterNativeAdData = payload
                val viewBinder = extraA
                val dataCallback = extraB
                LevelPlayNativeAd.b(
                    levelPlayNativeAd,
                    adapterNativeAdData as AdapterNativeAdData,
                    viewBinder as AdapterNativeAdViewBinder,
                    dataCallback as AdInfo
                )
            }

            else -> {
                // Fallback for every kind outside 0 to 28. target must be a ShowableAd and payload
                // an AdUnitController.
                val showableAd = target as ShowableAd
                val adUnitController = payload as AdUnitController
                val adInstance = extraA as String
                // A safe cast: ads that are not AdUnitBannerData are presented without a holder.
                val listener = showableAd as? AdUnitBannerData
                val unitId = extraB as String?
                val controllerListener: AdLoader = adUnitController.loader
                if (listener != null) {
                    // A banner must also be a ViewGroup, or the cast throws. The holder takes that
                    // view with the banner's own width and height.
                    val holder = BannerHolder(
                        showableAd as ViewGroup,
                        listener.bannerWidth,
                        listener.bannerHeight
                    )
                    controllerListener.present(adInstance, adUnitController, unitId , holder)
                } else {
                    // Non-banner ads reach the same present call with a null holder.
                    controllerListener.present(adInstance, adUnitController, unitId , null)
                }
            }
        }
    }
}
