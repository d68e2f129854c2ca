/*
 * Packs many small, unrelated jobs into one Runnable. run switches on kind and casts target and
 * argument to whatever that branch expects, so a caller must pair each kind with objects of
 * matching types or run fails with a ClassCastException. The branches share no state with one
 * another. Each reads or updates fields of its own target, such as a player's pending
 * acknowledgement count, an indexer's timer and last checksum, or a surface manager's current
 * surface. Several branches skip their body while CrashShield flags a class, and otherwise hand
 * any throwable to CrashShield instead of letting it escape.
 */
package app.dispatch

import analytics.AnalyticsEventTask

import appopen.AppOpenAdManager

import audio.AudioOutput

import batchcallbacks.BatchCallback

import batching.BatchCollector

import codeless.InputViewWatcher

import consumers.IntSink

import crashshield.CrashShield

import dispatchers.AudioEventDispatcher
import dispatchers.PlayerVideoEventDispatcher
import dispatchers.VideoEventDispatcher

import events.EventCall

import executors.SerialExecutor

import exoutil.Checks
import exoutil.IntSource

import futures.ResolvableFuture

import holders.FutureHolder

import indexing.EventReporter
import indexing.IndexingTask
import indexing.ViewIndexer

import interstitial.AdPresenter

import mediaevents.MediaEventCall

import mediasource.MediaPeriodId

import playback.DecoderCounters
import playback.MediaComponentListener
import playback.VideoSizeChangedEvent

import player.CompositeTimeline
import player.MediaTimeline
import player.PlaybackFailure
import player.PlaybackInfoUpdate
import player.PlayerComponentListener
import player.PlayerImpl
import player.PlayerInternal
import player.PlayerMessage
import player.SourceHolderSnapshot
import player.TrackFormat
import player.VideoSizeEvent

import provider.Provider

import requests.RequestOptions

import source.PendingUpdate
import source.SourcePeriodId

import sync.ConditionGate

import tasks.UiTask

import threading.DelegateFuture
import threading.PolicyThreadFactory

import tokens.AccessTokenStore
import tokens.IndexRequestBuilder

import video.VideoSurfaceManager

import videocommon.VideoSize

import videoformat.VideoDimensions

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.a_2
import com.applovin.sdk.AppLovinAd
import com.veltelix.ads.NativeAdView
import com.veltelix.pirates.team.app.android.ui.fragments.splash.SplashFragment
import com.facebook.internal.G_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.unity3d.services.store.core.api.Store

import java.util.ArrayList
import java.util.Arrays
import java.util.Timer
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

/** Runnable that performs one of several small tasks, chosen by [kind], on [target] and [argument]. */
class DispatchTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Builds a kind 12 task, so run stores adUnit as the player's video format through owner's
     * listener and reports an analytics event.
     */
    constructor(owner: VideoEventDispatcher, adUnit: TrackFormat, request: RequestOptions) : this(12, owner, adUnit)

    /**
     * Casts happen inside each branch, so mismatched objects fail only when run executes, not at
     * construction. Any kind above 28 falls to the final else branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val set = target as LazyProviderSet
                val provider = argument as Provider
                // Under the set's lock, the provider is kept in pendingProviders while values is
                // still null, and is resolved with get() and added directly once values exists.
                // The lock makes the null check and the add one step with respect to other code
                // that locks the same set.
                synchronized(set) {
                    if (set.values == null) {
                        set.pendingProviders.add(provider)
                    } else {
                        set.values!!.add(provider.get())
                    }
                }
            }
            // Applies the factory's thread priority, and its StrictMode policy when one is set, to
            // the current thread before running the wrapped Runnable, so that runnable executes
            // under those settings.
            1 -> (target as PolicyThreadFactory).run {
                Process.setThreadPriority(threadPriority)
                threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                (argument as Runnable).run()
            }
            2 -> {
                val callable = target as Callable<*>
                val future: ResolvableFuture = (argument as FutureHolder).future as DelegateFuture
                // An Exception from call is stored in the future instead of propagating, so a
                // waiter sees the failure. Errors are not caught here.
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            3 -> with(target as AppOpenAdManager) {
                // The ad field is read once into a local, so the check and the show use the same
                // instance. Nothing is shown if either the ad or the activity is null.
                val appOpenAd = appOpenAd
                if (appOpenAd != null) {
                    (argument as Activity?)?.let(appOpenAd::show)
                }
            }
            4 -> (target as NativeAdView).removeView(argument as FrameLayout)
            5 -> {
                // Reads the current int from the source and hands it to the sink.
                val value = (target as IntSource).current()
                (argument as IntSink).accept(value)
            }
            6 -> with(target as Runnable) {
                val disposer = argument as SerialExecutor
                // scheduleNext runs whether run returns or throws. An exception from run still
                // propagates after it.
                try {
                    run()
                } finally {
                    disposer.scheduleNext()
                }
            }
            7 -> with(target as SplashFragment) {
                val adView = argument as AdPresenter
                // The ad is shown only while the fragment is attached, visible and has an
                // activity. Otherwise the call is dropped silently.
                if (!isDetached && isVisible) {
                    activity?.let(adView::show)
                }
            }
            8 -> (target as FragmentActivity).run {
                // Does no work on this thread; it posts a kind 7 UiTask built from the pending
                // update to the activity's UI thread.
                runOnUiThread(UiTask(argument as PendingUpdate, 7))
            }
            9 -> with(target as JobInfoSchedulerService) {
                val args = argument as JobParameters
                // Passing false as the reschedule flag tells the job scheduler the job is done and
                // should not be retried.
                jobFinished(args, false)
            }
            10 -> (target as VideoEventDispatcher).run {
                val player = (listener as PlayerComponentListener).player
                player.listeners.sendEvent(25, VideoSizeEvent(argument as VideoDimensions))
            }
            11 -> with(target as VideoEventDispatcher) {
                val counters = argument as DecoderCounters
                // Taking the counters' lock makes their latest values visible to this thread.
                synchronized(counters) { }
                val componentListener = listener as PlayerComponentListener
                with(componentListener.player) {
                    // The event time is taken from the period the tracker marks as playing. The
                    // counters are attached to the event, and the player's videoFormat is cleared
                    // afterwards.
                    val eventTime = analytics.eventTimeFor(analytics.periodTracker.playingPeriod as SourcePeriodId)
                    analytics.reportEvent(eventTime, 1020, EventCall(eventTime, counters, 27))
                    videoFormat = null
                }
            }
            12 -> (target as VideoEventDispatcher).run {
                val componentListener = listener as PlayerComponentListener
                val format = argument as TrackFormat
                with(componentListener.player) {
                    // The new format is stored on the player before the event is reported.
                    videoFormat = format
                    analytics.reportEvent(analytics.readingEventTime(), 1017, AnalyticsEventTask(5))
                }
            }
            13 -> {
                val view = target as View
                val updateMethod = argument as InputViewWatcher
                // While CrashShield flags InputViewWatcher, nothing runs. Only EditText views are
                // processed. Any throwable from process goes to CrashShield rather than escaping
                // run.
                if (!CrashShield.isCrashing(InputViewWatcher::class.java)) {
                    try {
                        if (view is EditText) {
                            updateMethod.process(view)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(InputViewWatcher::class.java, e)
                    }
                }
            }
            14 -> with(target as PlayerVideoEventDispatcher) {
                val player = (listener as MediaComponentListener).player
                val videoSize = argument as VideoSize
                // Unlike kind 10, this stores the size on the player before notifying listeners
                // under the same event id.
                player.videoSize = videoSize
                player.listeners.send(25, VideoSizeChangedEvent(videoSize))
            }
            15 -> (target as PlayerVideoEventDispatcher).run {
                val counters = argument as DecoderCounters
                // Taking the counters' lock makes their latest values visible to this thread.
                synchronized(counters) { }
                // Same reporting path as kind 11, but through a MediaComponentListener, and
                // without clearing any format.
                val analytics = (listener as MediaComponentListener).player.analytics
                val eventTime = analytics.timeForPeriod(analytics.queueTracker.playingPeriodId as MediaPeriodId)
                analytics.report(eventTime, 1020, MediaEventCall(eventTime, counters, 14))
            }
            16 -> {
                val eventName = target as String
                val parameters = argument as Bundle
                // Logs eventName with parameters using a context from a static getter. Any failure
                // is passed to CrashShield under EventReporter.
                if (!CrashShield.isCrashing(EventReporter::class.java)) {
                    try {
                        val context: Context = com.facebook.o_2.a()
                        com.facebook.appevents.k_2(context, null).d(parameters, eventName)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventReporter::class.java, e)
                    }
                }
            }
            17 -> {
                val iTriple = target as ViewIndexer
                val cTriple = argument as IndexingTask
                if (!CrashShield.isCrashing(ViewIndexer::class.java)) {
                    try {
                        iTriple.run {
                            try {
                                // Cancelling the earlier timer first means repeated calls replace
                                // timers rather than stacking them. Clearing lastIndexedChecksum
                                // makes the next dump in kind 18 count as changed.
                                indexingTimer?.cancel()
                                lastIndexedChecksum = null
                                val timer = Timer()
                                // Runs the indexing task at once and then every 1000 ms on the
                                // timer's own thread. If scheduling throws, the error is logged
                                // and indexingTimer keeps the old, cancelled timer.
                                timer.scheduleAtFixedRate(cTriple, 0L, 1000L)
                                indexingTimer = timer
                            } catch (ex: Exception) {
                                Log.e(ViewIndexer.TAG, "Error scheduling indexing job", ex)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ViewIndexer::class.java, e)
                    }
                }
            }
            18 -> {
                val dumpString = target as String
                val metadataTask = argument as ViewIndexer
                if (!CrashShield.isCrashing(ViewIndexer::class.java)) {
                    try {
                        metadataTask.run {
                            // The dump is encoded as UTF-8 and passed to G_2.v. The request is
                            // submitted when the result is null or differs from
                            // lastIndexedChecksum, so a dump is skipped only when a non-null
                            // result matches. Example: right after kind 17 resets
                            // lastIndexedChecksum to null, any dump is submitted.
                            val bytes = dumpString.toByteArray(Charsets.UTF_8)
                            val checksum = G_2.v("MD5", bytes)
                            val accessToken = AccessTokenStore.current()
                            if (checksum == null || checksum != lastIndexedChecksum) {
                                submitIndex(IndexRequestBuilder.build(dumpString, accessToken, com.facebook.o_2.b()), checksum)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ViewIndexer::class.java, e)
                    }
                }
            }
            19 -> with(target as VideoSurfaceManager) {
                // The old texture and surface are captured before they are replaced. Every
                // listener's player is switched to the new surface, and only then are the old ones
                // released, so no player is handed an already released surface.
                val input = surfaceTextureInput
                val output = surfaceInput
                val surfaceTexture = argument as SurfaceTexture
                val newOutput = Surface(surfaceTexture)
                surfaceTextureInput = surfaceTexture
                surfaceInput = newOutput
                for (listener in listeners as CopyOnWriteArrayList<MediaComponentListener>) {
                    listener.player.setVideoOutput(newOutput)
                }
                input?.release()
                output?.release()
            }
            20 -> {
                // Passes the nullable int and string unchanged to a static call on Store.
                val intResult = target as Int?
                Store.a(intResult, argument as String?)
            }
            21 -> {
                val collector = target as BatchCollector
                val callback = argument as BatchCallback
                if (!CrashShield.isCrashing(BatchCollector::class.java)) {
                    try {
                        // Copies the addresses into a new list first, so process works on a
                        // snapshot that later changes to collector.addresses do not affect.
                        val addressesArrayList = ArrayList(collector.addresses)
                        collector.process(addressesArrayList, callback)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(BatchCollector::class.java, e)
                    }
                }
            }
            22 -> with(target as PlayerImpl) {
                val update = argument as PlaybackInfoUpdate
                val minor = update.operationAcks
                // Subtracts the acknowledged operations from the pending count. The rest of the
                // update is applied only when this brings the count to zero. Example: with 3
                // pending and an update acknowledging 2, the count becomes 1 and only the reason
                // fields below are recorded.
                pendingOperationAcks -= minor
                val position = pendingOperationAcks
                // The discontinuity and play-when-ready reasons are kept even while other
                // operations are still pending, so the later update that reaches zero still
                // carries them.
                if (update.positionDiscontinuity) {
                    pendingDiscontinuityReason = update.discontinuityReason
                    pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                if (position == 0) {
                    val timeline = update.playbackInfo.timeline
                    // When the timeline goes from non-empty to empty, the masking window index is
                    // reset to -1 and its position to 0.
                    if (!playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        maskingWindowIndex = -1
                        maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a CompositeTimeline with one child per
                        // source holder. checkState enforces equal counts, and each holder then
                        // receives the child at its own index.
                        val items = timeline as CompositeTimeline
                        val list = Arrays.asList(*items.timelines)
                        Checks.checkState(list.size == sourceHolders.size)
                        list.indices.forEach { index ->
                            val windowListing = list[index] as MediaTimeline
                            (sourceHolders[index] as SourceHolderSnapshot).timeline = windowListing
                        }
                    }
                    var periodChange = true
                    val durationReal: Long
                    // A pending discontinuity counts as a period change unless the period id is
                    // unchanged and the discontinuity starts exactly at the current position.
                    if (pendingDiscontinuity) {
                        if (update.playbackInfo.periodId == playbackInfo.periodId &&
                            update.playbackInfo.discontinuityStartPositionUs == playbackInfo.positionUs
                        ) {
                            periodChange = false
                        }
                        if (periodChange) {
                            // For a content period, the position is the discontinuity start plus
                            // the period's offset in its window, looked up through the shared
                            // period holder. Example: a start of 2,000,000 us with an offset of
                            // 500,000 us gives 2,500,000. For an ad period or an empty timeline,
                            // the start is used as is.
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val b = update.playbackInfo
                                val client = b.periodId
                                val startTimeUs = b.discontinuityStartPositionUs
                                val resultTime = client.periodUid
                                val periodHolder = period
                                timeline.getPeriodByUid(resultTime, periodHolder)
                                durationReal = startTimeUs + periodHolder.positionInWindowUs
                            } else {
                                durationReal = update.playbackInfo.discontinuityStartPositionUs
                            }
                        } else {
                            // With no period change, the same Long sentinel is passed as the
                            // position in both branches.
                            durationReal = -9223372036854775807L
                        }
                    } else {
                        periodChange = false
                        durationReal = -9223372036854775807L
                    }
                    // The discontinuity flag is cleared before updatePlaybackInfo runs, so the
                    // next update starts without it. The accumulated reasons and the computed
                    // position are passed along.
                    pendingDiscontinuity = false
                    updatePlaybackInfo(update.playbackInfo, 1, pendingPlayWhenReadyChangeReason, periodChange, pendingDiscontinuityReason, durationReal)
                }
            }
            23 -> with(target as PlayerInternal) {
                val msg = argument as PlayerMessage
                try {
                    // The empty block on msg plays the same visibility role as the one used for
                    // the decoder counters.
                    synchronized(msg) { }
                    try {
                        msg.target.handleMessage(msg.type, msg.payload)
                    } finally {
                        // The message is marked as processed even when handleMessage throws.
                        msg.markAsProcessed(true)
                    }
                } catch (e: PlaybackFailure) {
                    Checks.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            // Kinds 24 and 25 delegate to private helpers, which read target and argument
            // themselves.
            24 -> updatePlaybackState()
            25 -> releaseAudioTrack()
            // This kind and the ones after it forward their nullable target and argument unchanged
            // to static calls.
            26 -> {
                val timeToWait = argument as Long?
                AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity?, timeToWait)
            }
            27 -> {
                val ad = argument as AppLovinAd?
                a_2.o(target as a_2?, ad)
            }
            28 -> {
                val event = argument as MotionEvent?
                a_2.a(target as a_2?, event)
            }
            else -> a_2.u(target as a_2?, argument as WebView?)
        }
    }

    /**
     * Serves kind 24. It reads the decoder counters under their lock, then reports an analytics
     * event with id 1013 for the playing period.
     */
    private fun updatePlaybackState() {
        val dispatcher = target as AudioEventDispatcher
        val counters = argument as DecoderCounters
        // Taking the counters' lock makes their latest values visible to this thread.
        synchronized(counters) {
            }
        val componentListener = dispatcher.listener as PlayerComponentListener
        val analytics = componentListener.player.analytics
        analytics.reportEvent(
            analytics.eventTimeFor(analytics.periodTracker.playingPeriod as SourcePeriodId),
            1013,
            AnalyticsEventTask(11)
        )
    }

    private fun releaseAudioTrack() {
        val audioTrack = target as AudioTrack
        val conditionVariable = argument as ConditionGate
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            // Serves kind 25. The finally opens the gate and decrements the shared pending count
            // even if flush or release throws, so waiters on the gate are not left blocked.
            conditionVariable.open()
            synchronized(AudioOutput.releaseLock) {
                // The decrement and the zero check both happen under releaseLock. Example: with
                // two releases pending, the first leaves 1 and keeps the executor, while the
                // second reaches 0, shuts the executor down and leaves it null.
                if (--AudioOutput.pendingReleaseCount == 0) {
                    AudioOutput.releaseExecutor!!.shutdown()
                    AudioOutput.releaseExecutor = null
                }
            }
        }
    }
}
