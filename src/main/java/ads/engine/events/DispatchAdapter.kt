/*
 * Adapts one object to many callback interfaces: it keeps a target and an integer kind, and each
 * callback casts target to the type that callback needs and acts on that object's state. Callbacks
 * that serve more than one target branch on kind to pick the cast and the action. The adapter
 * keeps no other state. Whoever builds it must pair target and kind with the interface method that
 * will be called, since a mismatched pair fails with a ClassCastException at the cast.
 */
package ads.engine.events

import sessions.SessionEvent
import sessions.SessionEvents

import app.ads.parser.AdCloseListener
import app.ads.parser.AdContextListener
import app.ads.parser.AdDispatcher
import app.ads.parser.AdErrorCode
import app.ads.parser.AdPresenter
import app.ads.parser.AdResponse
import app.ads.parser.AdResultListener
import app.ads.parser.AdViewCallback
import app.ads.parser.AsyncAdViewWrapper
import app.ads.parser.DownloadProgressListener
import app.ads.parser.ExpandController
import app.ads.parser.VisibilityView
import app.ads.parser.ItemActionListener
import app.ads.parser.LoadResult
import app.ads.parser.OmImpressionEvents
import app.ads.parser.RecyclerViewKeyHandler
import app.ads.parser.StandardAdMasterEngine
import app.ads.parser.ViewObserverHolder
import app.ads.parser.ViewabilityInfo
import app.ads.parser.ViewabilityTracker
import app.ads.parser.VisibilityChangeListener

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.TrackOutput

import encoding.DebugLog

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.media3.common.Metadata

import app.ui.binding.MainBinding

import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment

import java.io.IOException

import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks

import androidx.media3.exoplayer.analytics.AnalyticsListener
import analytics.MetricsListener

import androidx.media3.exoplayer.DecoderCounters
import playback.PlayerCallbacks

import androidx.media3.common.text.CueGroup

import tasks.TaskRunnable

import ui.AdapterItemHandler

import reader.SeiHandler

import transport.PayloadTransformer

import androidx.media3.common.util.ParsableByteArray
import parsing.TimedDataConsumer

import listeners.ListenerEvent

/**
 * target is read through a different type in each callback, and kind picks the branch only in
 * onClose, invoke and onVisibilityChanged; the other callbacks ignore it.
 */
class DispatchAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int
): PayloadTransformer, DownloadProgressListener, OnApplyWindowInsetsListener, TimedDataConsumer, ListenerEvent
    , VisibilityChangeListener
    , AdCloseListener
    , AdContextListener
    , AdResultListener
    , ItemActionListener
    , AdViewCallback {

    // eventInfo is dropped; only target and kind are kept.
    constructor(eventInfo: AnalyticsListener.EventTime, target: Any, kind: Int) : this(target, kind)

    // Only loadData is kept, with kind 15; since invoke has no branch for 15, a later invoke takes
    // the else branch and copies loadData.dataType into a MetricsListener.
    constructor(
        eventInfo: AnalyticsListener.EventTime,
        loadInfo: LoadEventInfo,
        loadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) : this(loadData, 15)

    // The context argument is unused; the reload uses the wrapped ad view's own context, after
    // stopping any running events and resetting the wrapper.
    override fun onContextAvailable(context: Context?) {
        val asyncAdViewWrapper = target as AsyncAdViewWrapper
        asyncAdViewWrapper.events?.stop()
        asyncAdViewWrapper.reset()
        val synchronousAdView = asyncAdViewWrapper.adView
        asyncAdViewWrapper.loader.load(asyncAdViewWrapper.request, synchronousAdView.context)
    }

    // Encodes the session event to a string, logs it, and returns its UTF-8 bytes.
    override fun apply(t: Any?): Any {
        val encodedEvent = SessionEvents.SESSION_EVENT_ENCODER.encode(t as SessionEvent)
        Log.d("EventGDTLogger", "Session Event: $encodedEvent")
        return encodedEvent.toByteArray(Charsets.UTF_8)
    }

    // Worked example: total 2000 and downloaded 500 give 25.0 percent; a total of 0 yields -1
    // rather than dividing by zero.
    fun onProgress(total: Long, downloaded: Long) {
        val videoAdEngine = target as VideoAdEngine
        val downloadTask = videoAdEngine.currentTask
        if (downloadTask != null) {
            // Percent is -1 while the total size is unknown
            val percent = if (total == -1L || total == 0L) -1.0f else ((downloaded.toFloat() * 100.0f) / total.toFloat())
            downloadTask.progress.bytes = downloaded
            downloadTask.progress.percent = percent
            // The handler is messaged only when the total differs from the stored one, so repeated
            // calls with the same total send nothing more.
            if (total != downloadTask.totalBytes) {
                downloadTask.totalBytes = total
                val handler = downloadTask.handler
                if (handler != null) {
                    // The total size travels as its high and low 32 bits
                    handler.obtainMessage(10, (total shr 32).toInt(), total.toInt(), downloadTask).sendToTarget()
                }
            }
        }
    }

    // Kind 22 dismisses a presenter; every other kind collapses an expanded view reached through a
    // ViewabilityInfo.
    override fun onClose() {
        when(kind) {
            22 -> {
                (target as AdPresenter).dismiss()
            }
            else -> {
                val expandController = (target as ViewabilityInfo).controller as ExpandController
                val expandedView: View? = expandController.expandedView
                if (expandedView != null && expandController.adView != null) {
                    // The expanded view is detached and cleared only while it still has a parent;
                    // then the original ad view is reattached and the state returns to "default".
                    if (expandedView.parent != null) {
                        (expandController.expandedView.parent as ViewGroup).removeView(expandController.expandedView)
                        expandController.expandedView.removeAllViews()
                        expandController.expandedView.setOnCloseListener(null)
                        expandController.expandedView = null
                        expandController.attach(expandController.adView)
                        expandController.setState("default")
                    }
                    // This runs whenever both views were non-null, even if the expanded view had
                    // no parent, so the engine still learns it is no longer expanded.
                    val listener = expandController.listener
                    if (listener != null) {
                        val observer = (listener.owner as ViewObserverHolder).observer
                        if (observer != null) {
                            val engine = observer.engine as StandardAdMasterEngine
                            val mapping = engine.state
                            mapping.expanded = false
                            // The engine resumes only if its state reports ready once the expanded
                            // flag is cleared.
                            if (mapping.isReady()) {
                                engine.resume()
                            }
                        }
                    }
                }
            }
        }
    }

    // A non-null response is shown at once; otherwise no ad is shown and a refresh may be
    // scheduled.
    override fun onResult(result: LoadResult?, errorCode: AdErrorCode?) {
        val response = result as AdResponse?
        val engine = target as StandardAdMasterEngine
        if (response != null) {
            engine.show(response)
            return
        }

        DebugLog.log(null, "StandardAdMasterEngine: No new ad")
        if (engine.autoRefresh) {
            val interval = engine.refreshInterval
            if (interval > 0) {
                val container = engine.container
                // Removing the task first keeps this path from queuing a second copy; postDelayed
                // takes the interval in milliseconds, and an interval of zero or less schedules
                // nothing.
                container.removeCallbacks(engine.refreshTask)
                container.postDelayed(engine.refreshTask, interval.toLong())
            }
        }
    }

    // Zeroes padding on both the view and the toolbar and returns the insets unchanged; a null
    // binding throws at the non-null assertion.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.setPadding(0, 0, 0, 0)
        val binding = (target as HomeFragment).binding
        (binding!! as MainBinding).toolbar.setPadding(0, 0, 0, 0)
        return insets
    }

    // Kinds 6 to 10 call a Player.Listener; 13, 14 and every unlisted kind write into a
    // MetricsListener.
    override fun invoke(listener: Any) {
        when(kind) {
            6 -> (listener as Player.Listener).onMediaMetadataChanged((target as MediaMetadata))
            7 -> (listener as Player.Listener).onTracksChanged((target as Tracks))
            8 -> (listener as Player.Listener).onCues((target as CueGroup))
            9 -> (listener as Player.Listener).onMediaMetadataChanged((target as PlayerCallbacks).player.mediaMetadata)
            10 -> (listener as Player.Listener).onMetadata((target as Metadata))
            13 -> (listener as MetricsListener).pendingError = (target as PlaybackException)
            14 -> (listener as MetricsListener).let {
                val decoderStats = (target as DecoderCounters)
                // Counts accumulate across calls: 3 dropped buffers and then 2 leave droppedCount
                // at 5.
                it.droppedCount += decoderStats.droppedBufferCount
                it.renderedCount += decoderStats.renderedOutputBufferCount
            }
            else -> (listener as MetricsListener).loadDataType = (target as MediaLoadData).dataType
        }
    }

    // Disabled item views are ignored, and a null item listener is skipped by the safe call.
    override fun onItemAction(position: Int, itemView: View) {
        val recyclerViewKeyHandler = (target as RecyclerViewKeyHandler)
        if (itemView.isEnabled) {
            (recyclerViewKeyHandler.itemListener as AdapterItemHandler?)?.onItemClicked(position)
        }
    }

    // Kind 18 drives the viewability tracker; every other kind treats target as OM impression
    // events.
    override fun onVisibilityChanged(visible: Boolean) {
        when(kind) {
            18 -> {
                val viewabilityTracker = target as ViewabilityTracker
                val helpView = viewabilityTracker.helpViewRef?.get() as VisibilityView?
                if (helpView == null) {
                    DebugLog.log("ViewabilityTracker", "help view is null")
                } else {
                    val parent = helpView.parent
                    val rootView = viewabilityTracker.rootViewRef?.get() as View?
                    if (parent != null && parent === rootView) {
                        DebugLog.log("ViewabilityTracker", "onViewVisibilityChanged = $visible")
                        val tracking = viewabilityTracker.tracking
                        val scheduler = viewabilityTracker.scheduler
                        // Tracking starts first, and the tracking task is scheduled only if the
                        // tracker then reports it is tracking.
                        if (visible) {
                            viewabilityTracker.startTracking()
                            if (viewabilityTracker.isTracking) {
                                scheduler.schedule(tracking)
                            }
                            return
                        }
                        // On hiding, the scheduled task is cancelled and viewability is reported
                        // as false with ratio 0 against the root view.
                        scheduler.cancel(tracking)
                        viewabilityTracker.updateViewability(false, 0.0f, rootView)
                        return
                    }
                    // On a parent mismatch the help view's listener is removed and the reference
                    // is cleared, so no further changes reach this tracker.
                    DebugLog.log("ViewabilityTracker", "onStateChanged viewParent is null or not equals to rootView")
                    helpView.setStateChangedListener(null)
                    viewabilityTracker.helpViewRef.clear()
                }
                // Reached only when the help view is missing or mismatched, since both visible
                // branches return early.
                viewabilityTracker.helpViewRef = null
            }
            else -> {
                val omImpressionEvents = (target as OmImpressionEvents)
                if (omImpressionEvents.session != null) {
                    // A task is posted only while a session exists.
                    AdDispatcher.post(TaskRunnable(omImpressionEvents, 14))
                }
            }
        }
    }

    // Passes the timestamp and buffer straight to CeaUtil.consume together with the handler's
    // track outputs.
    override fun consume(presentationTimeUs: Long, buffer: ParsableByteArray) {
        // The cast assumes the handler's outputs array holds TrackOutput elements.
        CeaUtil.consume(presentationTimeUs, buffer, (target as SeiHandler).outputs as Array<TrackOutput>)
    }

}
