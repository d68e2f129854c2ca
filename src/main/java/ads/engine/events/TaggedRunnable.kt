/*
 * Runs one deferred action, chosen by the integer kind it was built with, against a target object
 * and a payload. run casts target and payload to the types that kind expects, so a kind paired
 * with the wrong objects fails with ClassCastException. The actions cover fragment-result
 * navigation, media period and player state updates, native and banner ad display, JSON error and
 * metrics reports, a root check, and view callbacks. Kind 15 fetches banner data and then posts a
 * new instance of kind 16 through AdTaskExecutor to finish the load. Any kind without its own
 * branch treats the target as a DeferredProvider and delivers the payload to it once.
 */
package ads.engine.events

import app.tasks.StreamMediaPeriod
import androidx.media3.extractor.SeekMap
import app.onboarding.NativeAdFragment
import app.ads.interstitial.AdsHelper
import layouts.NativeAdHolder
import encoding.ActivityHelper
import encoding.AdViewUtils
import encoding.DebugLog
import player.AdShowCallback
import androidx.media3.exoplayer.DecoderCounters
import player.ExoPlayerImpl
import player.MediaPeriodId
import player.PeriodHolder
import player.PlaybackInfoUpdate
import player.PlayerHolder
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.ExoPlaybackException
import player.SinglePeriodTimeline
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.core.util.Consumer
import app.media.AnalyticsEventFactory
import androidx.media3.exoplayer.source.MediaSource
import mediasource.PlayerListenerRouter
import playback.PlaybackUpdate
import app.ads.adapter2.TaggedDispatcher
import app.reels.action.AnalyticsHostFragment
import renderer.DispatchRunnable
import renderer.TrackConfig
import app.holder.DataHolder
import app.ads.parser.AdBannerConfig
import app.ads.parser.AdBannerView
import app.ads.parser.AdConfig2
import app.ads.parser.AdDialog
import app.ads.parser.AdInfo2
import app.ads.parser.AdLoader2
import app.ads.parser.AdLoaderRegistry
import app.ads.parser.AdRendererFactory
import app.ads.parser.AdRequester
import app.ads.parser.AdSdkInitializer
import app.ads.parser.AdSdkInstaller
import app.ads.parser.AdTaskExecutor
import app.ads.parser.AdVisibilityTracker
import app.ads.parser.BannerHolder
import app.ads.parser.ErrorReport
import app.ads.parser.ExternalBannerRequest
import app.ads.parser.HttpSender
import adsdk.MetricsMessage
import app.ads.parser.MraidController
import adsdk.PendingRequest
import app.ads.parser.RootDetector
import reels.NativeAdReelFragment
import app.ui.binding.NativeAdBinding
import carousel.CarouselAdapter
import carousel.CarouselHolder
import carousel.CarouselItem
import slots.VideoSlotView
import androidx.core.content.res.ResourcesCompat
import app.coloring.view.GuessCardView
import app.coloring.view.QuizRoundView
import app.dispatch.DeferredProvider
import com.google.firebase.inject.Provider
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.data.model.ranking.QuestionState
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.item.ItemCategoryFragment
import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.ProgressBar
import androidx.media3.ui.PlayerView
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.HashMap

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on [target] with [payload].
 */
class TaggedRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    /**
     * Single entry point: kinds 0 to 28 each have their own branch, and any other value falls
     * through to the provider branch at the end.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 reads the items list from the banner context's state and passes it, with
                // the payload option, to AdChoicesOption.run.
                val captureOneShot = (target as BannerContext).state.items
                AdChoicesOption.run(payload as AdChoicesOption, captureOneShot)
            }
            1 -> {
                // Kind 1 copies the video's filterId and soundId into a Bundle and passes it to
                // ActivityHelper.sendFragmentResultInt with the filterFragment id; null ids are
                // stored as null strings.
                val video = payload as Video
                val videoFilterId = video.filterId
                val soundId = video.soundId

                val bundle = Bundle()
                bundle.putString("filterId", videoFilterId)
                bundle.putString("soundId", soundId)

                val homeFragment = target as HomeFragment
                ActivityHelper.sendFragmentResultInt(
                    homeFragment,
                    R.id.filterFragment,
                    bundle
                )
            }
            2 -> {
                val mediaPeriod = target as StreamMediaPeriod
                val seekMap = payload as SeekMap
                // Kind 2: when the period has icyHeaders, the received seek map is replaced with
                // an unseekable one built with the sentinel -9223372036854775807. The duration and
                // seekability below are still read from the received map.
                mediaPeriod.seekMap =
                    if (mediaPeriod.icyHeaders == null) seekMap else SeekMap.Unseekable(-9223372036854775807L)
                mediaPeriod.durationUs = seekMap.getDurationUs()
                // Live only when the length is unknown and the duration is that same sentinel. For
                // example, isLengthKnown false with a sentinel duration gives isLive true and
                // dataType 7; a known length gives dataType 1.
                mediaPeriod.isLive =
                    !mediaPeriod.isLengthKnown && seekMap.getDurationUs() == -9223372036854775807L
                mediaPeriod.dataType =
                    (if (mediaPeriod.isLive) 7 else 1
                )

                // The listener hears the new duration and liveness before preparation can finish,
                // so its handler sees the updated fields.
                mediaPeriod.listener.onSourceInfoRefreshed(
                    mediaPeriod.durationUs,
                    seekMap.isSeekable,
                    mediaPeriod.isLive
                )
                // maybeFinishPrepare is only tried while the period is not yet prepared.
                if (!mediaPeriod.isPrepared) {
                    mediaPeriod.maybeFinishPrepare()
                }
            }
            3 -> {
                val context = target as NativeAdFragment
                val adsHelper = payload as AdsHelper
                // Returns early when the fragment has no binding, so no view is touched.
                val nativeAdHolder = context.binding as NativeAdHolder? ?: return
                val loader = adsHelper.adRepository
                val hasOnboard = loader.isAdEnabled("native_onboard_full")
                val layout = nativeAdHolder.adContent
                val nativeAdView = nativeAdHolder.nativeAdView
                // If either ad flag is enabled, the ad view is shown, the fallback content is
                // hidden and a load starts. The load uses the "native_onboard_full" key even when
                // only "native_backup" is enabled. With neither flag, the visibilities are
                // reversed and nothing loads.
                if (hasOnboard || loader.isAdEnabled("native_backup")) {
                    AdViewUtils.setVisible(nativeAdView)
                    AdViewUtils.setGone(layout.container)
                    adsHelper.loadNativeAdWithHandler(
                        context,
                        context.handler,
                        "native_onboard_full",
                        nativeAdView
                    )
                } else {
                    AdViewUtils.setGone(nativeAdView)
                    AdViewUtils.setVisible(layout.container)
                }
            }
            4 -> {
                val player = target as ExoPlayerImpl
                val updateStatus = payload as PlaybackInfoUpdate
                // Kind 4: the update's acks are subtracted from the pending count, and the update
                // is applied only when the count reaches zero. For example, with 3 pending, an
                // update carrying 2 leaves 1 and applies nothing except recording a discontinuity.
                // The next update carrying 1 brings the count to 0 and is applied.
                player.pendingOperationAcks -= updateStatus.operationAcks
                val latestSeq = player.pendingOperationAcks
                // The discontinuity flag and reason carry across unapplied updates, and a later
                // update's reason replaces an earlier one.
                if (updateStatus.hasPositionDiscontinuity) {
                    player.pendingDiscontinuityReason = updateStatus.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (latestSeq == 0) {
                    val period = updateStatus.playbackInfo as MediaPeriodId
                    val timeline = period.timeline
                    // When the timeline goes from non-empty to empty, the masking window index is
                    // reset to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // Child timelines are assigned to period holders by index. checkState
                        // throws IllegalStateException if the two counts differ.
                        val multiTimeline =
                            Arrays.asList(*(timeline as SinglePeriodTimeline).timelines)
                        Assertions.checkState(multiTimeline.size == player.periodHolders.size)
                        for (i in multiTimeline.indices) {
                            (player.periodHolders[i] as PeriodHolder).timeline = multiTimeline[i]
                        }
                    }

                    var positionDiscontinuity: Boolean
                    var discontinuityPositionUs: Long
                    if (player.pendingDiscontinuity) {
                        // A discontinuity is reported only if the period id or its start position
                        // differs from the current playback info.
                        positionDiscontinuity =
                            !(period.periodId == player.playbackInfo.periodId &&
                                period.discontinuityStartPositionUs == player.playbackInfo.positionUs)
                        discontinuityPositionUs =
                            if (!positionDiscontinuity) {
                                -9223372036854775807L
                            } else if (!timeline.isEmpty() && !period.periodId.isAd()) {
                                val mediaPeriodId = period.periodId
                                val ppsUs = period.discontinuityStartPositionUs
                                timeline.getPeriodByUid(mediaPeriodId.periodUid, player.period)
                                player.period.positionInWindowUs + ppsUs
                            } else {
                                period.discontinuityStartPositionUs
                            }
                    } else {
                        positionDiscontinuity = false
                        discontinuityPositionUs = -9223372036854775807L
                    }
                    // The flag is cleared before the update is applied, so the next batch of acks
                    // starts without a stale discontinuity.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        period,
                        1,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1,
                        false
                    )
                }
            }
            5 -> {
                // Kind 5: a canceled message returns without being marked processed. Otherwise the
                // handler runs, and the message is marked processed in finally even if the handler
                // throws.
                val message = payload as PlayerMessage
                try {
                    synchronized(message) { }
                    if (message.isCanceled) {
                        return
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (ex: ExoPlaybackException) {
                    // An ExoPlaybackException is logged and rethrown unchecked, so it reaches
                    // whatever thread runs this runnable.
                    Log.w(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        ex
                    )
                    throw RuntimeException(ex)
                }
            }
            6 -> {
                // Kind 6 stores the video under "video". Parcelable is checked first, then
                // Serializable, by class rather than by instance. If Video implements neither,
                // UnsupportedOperationException is thrown before any result is sent.
                val video = payload as Video
                val bundle = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(Video::class.java) ->
                        bundle.putParcelable("video", video)
                    Serializable::class.java.isAssignableFrom(Video::class.java) ->
                        bundle.putSerializable("video", video as Serializable)
                    else -> throw UnsupportedOperationException(
                        Video::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                val itemCategoryFragment = target as ItemCategoryFragment
                // The bundle goes to the reelsFragment destination id.
                ActivityHelper.sendFragmentResultInt(itemCategoryFragment, R.id.reelsFragment, bundle)
            }
            7 -> {
                // Kind 7 sends event 1013 with an AnalyticsEventFactory(8), timed against the
                // reading period of the analytics collector's period queue.
                val dataHolder = target as DataHolder
                val player = payload as DecoderCounters
                synchronized(player) { }
                val playerHolder = dataHolder.second as PlayerHolder
                val uaByD = Util.SDK_INT
                val analyticsEventDispatcher = playerHolder.player.analyticsCollector
                analyticsEventDispatcher.sendEvent(
                    analyticsEventDispatcher.generateEventTime(
                        analyticsEventDispatcher.periodQueue.readingPeriod as MediaSource.MediaPeriodId?
                    ),
                    1013,
                    AnalyticsEventFactory(8)
                )
            }
            8 -> {
                val main = payload as TrackConfig
                // Kind 8: the fragment is reached through the dispatcher's own target. A
                // DispatchRunnable of kind 2 is posted to the event dispatcher's handler. A null
                // handler means nothing is dispatched.
                val holder = (target as TaggedDispatcher).target as AnalyticsHostFragment
                val dispatcher = holder.eventDispatcher
                val mainHandler = dispatcher.handler as Handler?
                if (mainHandler != null) {
                    mainHandler.post(DispatchRunnable(dispatcher, main, 2))
                }
            }
            9 -> {
                // Kind 9 sends the payload path under "videoPath" to the main_trending destination
                // id.
                val videoPath = payload as String
                val previewBundle = Bundle()
                previewBundle.putString("videoPath", videoPath)
                ActivityHelper.sendFragmentResultInt(
                    target as PreviewFragment,
                    R.id.main_trending,
                    previewBundle
                )
            }
            10 -> {
                val video = payload as Video
                val filters = video.filterId
                val expectedId = video.soundId

                // Kind 10 builds the same two keys as kind 1 but uses sendFragmentResultBundle,
                // which takes the bundle before the destination id.
                val bundleWithData = Bundle().apply {
                    putString("filterId", filters)
                    putString("soundId", expectedId)
                }
                ActivityHelper.sendFragmentResultBundle(
                    target as PreviewFragment,
                    bundleWithData,
                    R.id.filterFragment
                )
            }
            11 -> {
                val errorReport = target as ErrorReport
                // Kind 11 builds the error report JSON with fixed sdk, os and type fields first.
                // message, url, bannerId and data are added only when non-null, and slot only when
                // positive, so slot 0 is left out. Any exception from put is swallowed, and
                // whatever was built so far is still sent.
                val errorJson = JSONObject()
                try {
                    errorJson.put("sdk", "myTarget")
                    errorJson.put("sdkver", "5.22.1")
                    errorJson.put("os", "Android")
                    errorJson.put("osver", Build.VERSION.RELEASE)
                    errorJson.put("type", "error")
                    errorJson.put("name", errorReport.name as String?)
                    val message = errorReport.message as String?
                    if (message != null) {
                        errorJson.put("message", message)
                    }
                    val slot = errorReport.slot
                    if (slot > 0) {
                        errorJson.put("slot", slot)
                    }
                    val url = errorReport.url as String?
                    if (url != null) {
                        errorJson.put("url", url)
                    }
                    val bannerId = errorReport.bannerId as String?
                    if (bannerId != null) {
                        errorJson.put("bannerId", bannerId)
                    }
                    val data = errorReport.data as String?
                    if (data != null) {
                        errorJson.put("data", data)
                    }
                } catch (ignored: Throwable) {
                }

                // The JSON text is logged, Base64-encoded from UTF-8 with DEFAULT flags (which
                // inserts line breaks into long output) and posted by HttpSender, with the payload
                // as the Context.
                val errorMessage = errorJson.toString()
                DebugLog.log(null, "send message to log:\n $errorMessage")
                val encodedErrorMessage = Base64.encodeToString(
                    errorMessage.toByteArray(StandardCharsets.UTF_8),
                    Base64.DEFAULT
                )
                HttpSender().send(
                    payload as Context?,
                    "https://ad.mail.ru/sdk/log/",
                    encodedErrorMessage,
                    null
                )
            }
            12 -> {
                // Kind 12 initializes the SDK with the config and payload context, passing null
                // for both middle arguments.
                val adConfig = target as AdConfig2
                val context = payload as Context?
                AdSdkInitializer.initialize(adConfig, null, null, context)
            }
            13 -> {
                (target as AdSdkInstaller).install(payload as Context?)
            }
            14 -> {
                // Kind 14 runs three checks in order, and each later one runs only if the earlier
                // ones found nothing. The outcome is stored as "1" or "0" under "rooted" in the
                // payload map.
                val rootDetector = target as RootDetector
                val rootStatusMap = payload as HashMap<String, String?>
                // First check: the build tags contain "test-keys".
                var rooted = Build.TAGS != null && Build.TAGS.contains("test-keys")

                if (!rooted) {
                    val paths = arrayOf(
                        "/system/app/Superuser.apk",
                        "/sbin/su",
                        "/system/bin/su",
                        "/system/xbin/su",
                        "/data/local/xbin/su",
                        "/data/local/bin/su",
                        "/system/sd/xbin/su",
                        "/system/bin/failsafe/su",
                        "/data/local/su",
                        "/su/bin/su"
                    )
                    // Second check: any of the listed files exists. The first hit stops the scan.
                    for (path in paths) {
                        if (File(path).exists()) {
                            rooted = true
                            break
                        }
                    }
                }

                if (!rooted) {
                    val commands = arrayOf(
                        "/system/xbin/which su",
                        "/system/bin/which su",
                        "which su"
                    )
                    // Each command's output is read fully, and any non-empty output counts as
                    // found. An exception skips to the next command, and finally closes the reader
                    // and destroys the process whether or not it succeeded.
                    for (command in commands) {
                        var process: Process? = null
                        var bufferedReader: BufferedReader? = null
                        try {
                            process = Runtime.getRuntime().exec(command)
                            bufferedReader =
                                BufferedReader(InputStreamReader(process.inputStream))
                            val sb = StringBuilder()
                            var line: String?
                            while (bufferedReader.readLine().also { line = it } != null) {
                                sb.append(line)
                            }
                            process.destroy()
                            if (!TextUtils.isEmpty(sb.toString())) {
                                rooted = true
                                break
                            }
                        } catch (_: Throwable) {
                            // ignore and continue
                        } finally {
                            try {
                                bufferedReader?.close()
                            } catch (_: Throwable) {
                            }
                            try {
                                process?.destroy()
                            } catch (_: Throwable) {
                            }
                        }
                    }
                }

                if (!rooted) {
                    // Third check: this process's mounts file is scanned line by line for any of
                    // the listed path fragments. The inner break only leaves the fragment loop, so
                    // the remaining lines are still read, but rooted stays true.
                    val processId = android.os.Process.myPid()
                    val path = "/proc/$processId/mounts"
                    val magiskPathCore = "/sbin/.core/"
                    val magiskStrings = arrayOf(
                        "/sbin/.magisk/",
                        "$magiskPathCore"+"mirror",
                        "$magiskPathCore"+"img",
                        "$magiskPathCore"+"db-0/magisk.db"
                    )
                    try {
                        BufferedReader(InputStreamReader(FileInputStream(path))).use { bufferedReader ->
                            var line: String?
                            while (bufferedReader.readLine().also { line = it } != null) {
                                for (magicString in magiskStrings) {
                                    if (line!!.contains(magicString)) {
                                        rooted = true
                                        break
                                    }
                                }
                            }
                        }
                    } catch (_: Throwable) {
                        // ignore parsing errors
                    }
                }

                // The map is written while holding the detector's monitor.
                synchronized(rootDetector) {
                    rootStatusMap["rooted"] = if (rooted) "1" else "0"
                }
            }
            15 -> {
                // Kind 15 requests the loader's url with the payload context and takes the
                // response body as a string. It hands off to kind 16 through AdTaskExecutor only
                // if the loader still has a pending request.
                val adLoader = target as AdLoader2
                val context = payload as Context?
                val bannerProperties = AdRequester().request(
                    context,
                    adLoader.url as String?,
                    null,
                    null
                ).body as String?
                if (adLoader.pendingRequest != null) {
                    AdTaskExecutor.post(TaggedRunnable(16, adLoader, bannerProperties))
                }
            }
            16 -> {
                val adLoader = target as AdLoader2
                // Kind 16 acts only while a pending request exists. A non-empty body starts an
                // external request when isExternalUrl says so, and a new AdLoader2 otherwise.
                // Empty or not, the registry entry and the pending request are then cleared, so a
                // repeat for the same loader does nothing.
                val bannerHolder = adLoader.pendingRequest as PendingRequest?
                if (bannerHolder != null) {
                    val bannerProperties = payload as String?
                    val adInfo = bannerHolder.adInfo as AdInfo2
                    if (!TextUtils.isEmpty(bannerProperties)) {
                        val adLoader2 = if (AdLoader2.isExternalUrl(bannerProperties)) {
                            ExternalBannerRequest(adInfo, bannerProperties)
                        } else {
                            AdLoader2(adInfo, bannerProperties)
                        }
                        adLoader2.load(bannerHolder.context as Context?)
                    }
                    AdLoaderRegistry.pending.remove(adInfo)
                    adLoader.pendingRequest = null
                }
            }
            17 -> {
                // Kind 17 creates the renderer for the banner config. The view is held through a
                // WeakReference, so the holder does not keep it reachable.
                val bannerHolder = target as BannerHolder
                val adBannerView = bannerHolder.bannerView as AdBannerView
                val context = adBannerView.context
                val bannerProperties = bannerHolder.banner as AdBannerConfig
                bannerHolder.renderer = AdRendererFactory.create(bannerProperties, 1, null, context)
                bannerHolder.viewReference = WeakReference(adBannerView)
                // The progress bar is hidden before the banner is shown.
                val progress = payload as ProgressBar
                progress.visibility = View.GONE
                adBannerView.visibility = View.VISIBLE
                // Any previous tracker is stopped before being replaced, so it does not keep
                // tracking beside the new one. The new tracker starts at once only if the holder
                // is already started.
                val adVisibilityTracker = bannerHolder.visibilityTracker as AdVisibilityTracker?
                adVisibilityTracker?.stop()
                val newTracker = AdVisibilityTracker(
                    bannerProperties.stats,
                    bannerProperties.rules,
                    true
                )
                bannerHolder.visibilityTracker = newTracker
                if (bannerHolder.isStarted) {
                    newTracker.start(adBannerView)
                }
            }
            18 -> {
                // Kind 18 copies each param entry to a top-level key, then adds an "events" array
                // holding one {type, value} object per event. The array is attached before it is
                // filled, and the object keeps the reference, so later puts still appear. A param
                // named "events" is overwritten, and exceptions are swallowed.
                val bannerUtils = target as MetricsMessage
                val mainJson = JSONObject()
                try {
                    val paramMap = bannerUtils.params as HashMap<*, *>
                    for ((key, value) in paramMap.entries) {
                        mainJson.put(key as String?, value)
                    }
                    val jsonArray = JSONArray()
                    mainJson.put("events", jsonArray)
                    val hashMap = bannerUtils.events as HashMap<*, *>
                    for ((key, value) in hashMap.entries) {
                        val json = JSONObject()
                        json.put("type", key)
                        json.put("value", value)
                        jsonArray.put(json)
                    }
                } catch (ignored: Throwable) {
                }

                // The metrics JSON takes the same log, UTF-8, Base64 and HttpSender path as the
                // kind 11 report.
                val metricsMessage = mainJson.toString()
                DebugLog.log(
                    null,
                    "MetricMessage: Send metrics message - \n $metricsMessage"
                )
                val encodedMetricsMessage = Base64.encodeToString(
                    metricsMessage.toByteArray(StandardCharsets.UTF_8),
                    Base64.DEFAULT
                )
                HttpSender().send(
                    payload as Context?,
                    "https://ad.mail.ru/sdk/ms/",
                    encodedMetricsMessage,
                    null
                )
            }
            19 -> {
                // Kind 19: non-empty content is loaded through the callback. A null or empty
                // string reports an "expand" error and dismisses the dialog.
                val controller = target as MraidController
                val extraCommands = payload as String?
                if (!TextUtils.isEmpty(extraCommands)) {
                    (controller.callback as AdShowCallback).loadContent(extraCommands)
                } else {
                    (controller.callback as AdShowCallback).reportError("expand", "Failed to handling mraid")
                    (controller.dialog as AdDialog).dismiss()
                }
            }
            // Kind 20 forwards the possibly null bitmap to PlayerViewImage for the given view.
            20 -> PlayerViewImage.onImageAvailable(
                target as PlayerView,
                payload as android.graphics.Bitmap?
            )
            21 -> {
                // Kind 21 returns when the binding is gone. Otherwise it loads with the
                // "native_list" key and shows the ad view with no flag check, unlike kind 3.
                val nativeAdFragment = target as NativeAdReelFragment
                val nativeAdBinding = nativeAdFragment.binding as NativeAdBinding? ?: return
                val nativeAdView = nativeAdBinding.nativeAdView
                (payload as AdsHelper)
                    .loadNativeAd(nativeAdFragment, nativeAdView, "native_list")
                nativeAdView.visibility = View.VISIBLE
                nativeAdBinding.adContent.container.visibility = View.GONE
            }
            22 -> {
                // Kind 22 looks up the slot view by the item's key in the adapter state and
                // refreshes it with true.
                val carouselHolder = target as CarouselHolder
                val carouselItem = payload as CarouselItem
                val slotView =
                    (carouselHolder.host.delegate as CarouselAdapter)
                        .state.slots[carouselItem.key] as VideoSlotView
                slotView.refresh(true)
            }
            23 -> {
                // Kind 23 clears the pending flag before loading, so loadUri sees no load pending.
                val slotView = target as VideoSlotView
                slotView.loadPending = false
                slotView.loadUri(payload as Uri?)
            }
            // Kind 24 delivers the retrieved typeface to the font callback.
            24 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as android.graphics.Typeface)
            25 -> {
                // Kind 25 reverses the usual roles: the target is the swipe progress and the
                // payload is the view being updated.
                val progress = target as Float?
                with(QuizRoundView) {
                    (payload as QuizRoundView).updateCardsForSwipe(progress)
                }
            }
            26 -> {
                // Kind 26 does nothing unless the card is running and the offset is non-null.
                val guessCardView = target as GuessCardView
                if (guessCardView.running) {
                    val dragOffset = payload as Float? ?: return
                    val maxDrag = guessCardView.MAX_ITEMS
                    // The threshold is compared against the absolute offset, and the state changes
                    // only from UNSELECT, so the side animation fires at most once per question.
                    // For example, with MAX_ITEMS 100, an offset of -150 selects and animates
                    // false, while 150 animates true.
                    if (kotlin.math.abs(dragOffset) > maxDrag
                        && guessCardView.questionState == QuestionState.UNSELECT
                    ) {
                        guessCardView.questionState = QuestionState.SELECT
                        if (dragOffset > maxDrag) {
                            guessCardView.animateChoice(true)
                        } else {
                            guessCardView.animateChoice(false)
                        }
                    }
                }
            }
            // Kind 27 passes the payload, possibly null, straight to the consumer.
            27 -> (target as Consumer<in Any?>).accept(payload)
            // Kind 28 routes the playback update through the listener router.
            28 -> (target as PlayerListenerRouter).dispatch(payload as PlaybackUpdate)
            else -> {
                // Default branch: the value can be provided once. A second call throws
                // IllegalStateException because the value is no longer NOT_PROVIDED.
                val deferredProvider = target as DeferredProvider
                val result = payload as Provider<Any>
                if (deferredProvider.value !== DeferredProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending listener is taken and cleared and the value is stored under one
                // lock. The listener is then notified outside the lock with the provider.
                val listener = synchronized(deferredProvider) {
                    val current = deferredProvider.pendingListener
                    deferredProvider.pendingListener = null
                    deferredProvider.value = result
                    current
                }
                listener.handle(result)
            }
        }
    }
}
