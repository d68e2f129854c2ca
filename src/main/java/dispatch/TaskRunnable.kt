/*
 * Bundles many unrelated deferred jobs into one Runnable: the integer kind picks the job, and
 * target holds the state, which each branch casts to the type it expects. Most branches are
 * one-shot callbacks. A few keep going: the edge auto-scroller posts this same instance again each
 * frame, the countdown schedules further ticks, and the reference-cleaner branch loops until
 * interrupted. The secondary constructors fix the kind for their argument. For example, a
 * RefreshController is wrapped in a WeakReference with kind 10, so a pending refresh does not keep
 * it reachable. The invalidation branch (21) relies on queryInvalidatedTableIds, which also
 * assumes an InvalidationTracker target.
 */
package dispatch

import app.tasks.EventEnvelope
import app.tasks.SampleQueue
import app.tasks.StreamMediaPeriod
import app.ads.parser.AdViewController
import app.ads.parser.CountdownController
import app.ads.parser.DelayedActionController
import app.ads.parser.HtmlCloseButton
import app.ads.parser.MraidInterstitialView
import app.ads.parser.PlaybackController
import app.ads.parser.PromoInterstitialView
import app.ads.parser.RefreshController
import viewcompat.ViewSupport
import encoding.AdLog
import encoding.AggregateBuilder
import encoding.AggregateEvent
import encoding.AggregateKey
import encoding.EventLogType
import encoding.KeyedMultimapBase
import encoding.LatencyStats
import encoding.ListMultimapImpl
import encoding.MlEventLogger
import encoding.MlEventType
import encoding.MultimapKeySet
import encoding.RandomAccessWrappedList
import multimaps.WrappedList
import builders.StatsBuilder
import logging.LogEventBuilder
import executors.BackgroundExecutor
import executors.ExecutorConfig
import cameraengine.CallbackTask
import cameraengine.EngineHandle
import cameraengine.FocusResetTask
import cameraengine.LegacyCameraEngine
import cameraengine.ModernCameraEngine
import cameraengine.PendingAction
import cameraengine.ResetMeteringAction
import gestures.FocusGesture
import actionchain.ActionSequence
import actionchain.ChainAction
import actionsteps.CompletionStep
import loaders.LoaderHost
import roomdb.InvalidationTracker
import roomdb.ObserverWrapper
import sqlquery.SimpleQuery
import refs.ReferenceCleaner
import tracking.TrackedReference
import autoscroll.EdgeAutoScroller
import autoscroll.ViewScroller
import reporting.ReportTask
import remoteservice.ServiceConnector
import completion.CompletionHandler
import dismissal.DismissHandler
import expiry.ExpiryHandler
import panels.PanelController
import scheduler.JobQueue
import scheduler.ScheduledJob
import workers.WorkerHandler
import jobs.JobRunnable
import mediaparsing.ContainerExtractor
import drm.SessionHandle
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.PointF
import android.hardware.Camera
import android.location.Location
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import com.iab.omid.library.corpmailru.adsession.AdSession
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.locks.Lock

class TaskRunnable(val target: Any, val kind: Int) : Runnable {
    constructor(controller: RefreshController) : this(WeakReference(controller), 10)
    /**
     * The view is stored as its ViewGroup supertype, and branch 8 casts it back to
     * PromoInterstitialView.
     */
    constructor(view: PromoInterstitialView) : this(view as ViewGroup, 8)
    constructor(logger: MlEventLogger, config: ExecutorConfig) : this(logger, 25) {
        MlEventType.UNKNOWN_EVENT
    }
    constructor(engine: LegacyCameraEngine, location: Location) : this(engine, 17)

    // Collects the ids of invalidated tables and runs the cleanup statement if any were found.
    fun queryInvalidatedTableIds(): Set<Int> {
        val tracker: InvalidationTracker = target as InvalidationTracker
        // Reads the first column of every row flagged invalidated; the set drops duplicate ids,
        // and use closes the cursor even when reading throws. Branch 21 calls this inside a write
        // transaction, so the read and the cleanup commit or roll back together.
        val ids: Set<Int> = buildSet {
            (tracker.database.query(SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 1), null) as Cursor).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // The cleanup statement runs only when at least one id was found, so an empty log costs
        // one query. The statement must already be prepared on the tracker, or checkNotNull throws
        // IllegalStateException.
        if (ids.isNotEmpty()) {
            checkNotNull(tracker.cleanupStatement)
            val statement = requireNotNull(tracker.cleanupStatement)
            statement.executeUpdateDelete()
        }
        return ids
    }

    override fun run() {
        when (kind) {
            0 -> {
                val c: TextInputLayout = target as TextInputLayout
                val endIcon: View = c.d.i
                // Simulates a tap on the view, then jumps its drawables to their current state so
                // no pressed-state animation is left showing.
                endIcon.performClick()
                endIcon.jumpDrawablesToCurrentState()
            }
            1 -> { val task: ReportTask = target as ReportTask; task.reporter.flush() }
            2 -> {
                val c: AdViewController = target as AdViewController
                // Nothing happens when no listener is registered; the content view only supplies
                // the Context.
                c.eventListener?.notifyEvent(c.contentView.getContext())
            }
            3 -> {
                AdLog.debug(null, "InterstitialHtmlPresenter: Banner became just closeable")
                (target as HtmlCloseButton).setVisibility(View.VISIBLE)
            }
            4 -> {
                AdLog.debug(null, "InterstitialMraidPresenter\$ShowCloseButtonRunnable: Banner became just closeable")
                (target as MraidInterstitialView).setCloseVisible(true)
            }
            5 -> {
                val c: PlaybackController = target as PlaybackController
                val i: Int = c.playbackState
                // Restarts only from playback state 0 or 2; any other state leaves playback alone.
                if (i == 2 || i == 0) {
                    c.restart()
                }
            }
            6 -> {
                val c: DelayedActionController = target as DelayedActionController
                val i: Int = c.stage
                // Only stage 2 proceeds; every other stage makes this run a no-op.
                if (i == 2) {
                    c.proceed()
                }
            }
            7 -> {
                AdLog.debug(null, "OmTracker: keep adSession ${target as AdSession}")
            }
            8 -> {
                AdLog.debug(null, "InterstitialPromoPresenter\$ShowCloseButtonRunnable: Banner became just closeable")
                (target as PromoInterstitialView).showCloseButton()
            }
            9 -> {
                val countdown: CountdownController = target as CountdownController
                // State 1 finishes at once. State 2 takes 200 ms off each tick and keeps ticking
                // while time remains: 500 ms left gives 300, then 100, then -100, and that third
                // tick calls finish. In any other state the time is not reduced, so a positive
                // remainder keeps rescheduling unchanged.
                val i: Int = countdown.state
                if (i != 1) {
                    if (i == 2) {
                        countdown.remainingMillis -= 200L
                    }
                    if (countdown.remainingMillis > 0) {
                        countdown.scheduleTick()
                    } else {
                        countdown.finish()
                    }
                } else {
                    countdown.finish()
                }
            }
            10 -> {
                // The weak reference may already be cleared, in which case nothing is refreshed.
                val controller: RefreshController? = (target as WeakReference<*>).get() as RefreshController?
                controller?.refresh()
            }
            11 -> {
                val c: ServiceConnector = target as ServiceConnector
                // Binds under bindLock, with the connector itself passed as the ServiceConnection;
                // flag 1 is Context.BIND_AUTO_CREATE, and a null context skips the bind.
                synchronized(c.bindLock) {
                    val intent: Intent = Intent()
                    intent.setClassName(c.servicePackage, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                    val ctx: Context? = c.context
                    ctx?.bindService(intent, c, 1)
                }
            }
            12 -> { (target as CompletionHandler).complete(null) }
            13 -> { (target as DismissHandler).handle(null) }
            14 -> {
                // Every sample queue is reset with reset(true), and any session it holds is
                // released with the queue's events before the session and downstream format are
                // cleared. The extractor is released and dropped if present, and the input is
                // cleared even when no extractor was set.
                val period: StreamMediaPeriod = target as StreamMediaPeriod
                val queues = period.sampleQueues
                val k = queues.size
                for (j in 0 until k) {
                    val queue: SampleQueue = queues[j]
                    queue.reset(true)
                    val session: SessionHandle? = queue.currentSession
                    if (session != null) {
                        session.release(queue.sessionEvents)
                        queue.currentSession = null
                        queue.downstreamFormat = null
                    }
                }
                val holder = period.extractorHolder
                val extractor: ContainerExtractor? = holder.extractor as ContainerExtractor?
                if (extractor != null) {
                    extractor.release()
                    holder.extractor = null
                }
                holder.input = null
            }

            15 -> {
                // Reports the focus end as unsuccessful (false), passing the gesture and point
                // stored in the task's two arguments.
                val task: CallbackTask = target as CallbackTask
                (task.owner as LegacyCameraEngine).callback.dispatchFocusEnd(task.arg1 as FocusGesture, false, task.arg2 as PointF)
            }
            16 -> {
                // Cancels autofocus and clears the focus and metering areas, each only when the
                // device supports at least one such area. It then reapplies the engine's default
                // focus. Edits to Camera.Parameters take effect only when passed back through
                // setParameters, hence the write at the end.
                val resetTask: FocusResetTask = target as FocusResetTask
                (resetTask.task.owner as LegacyCameraEngine).camera.cancelAutoFocus()
                val parameters: Camera.Parameters = (resetTask.task.owner as LegacyCameraEngine).camera.getParameters()
                val maxNumFocusAreas: Int = parameters.getMaxNumFocusAreas()
                val maxNumMeteringAreas: Int = parameters.getMaxNumMeteringAreas()
                if (maxNumFocusAreas > 0) {
                    parameters.setFocusAreas(null)
                }
                if (maxNumMeteringAreas > 0) {
                    parameters.setMeteringAreas(null)
                }
                (resetTask.task.owner as LegacyCameraEngine).applyDefaultFocus(parameters)
                (resetTask.task.owner as LegacyCameraEngine).camera.setParameters(parameters)
            }
            17 -> {
                val engine: LegacyCameraEngine = target as LegacyCameraEngine
                val parameters: Camera.Parameters = engine.camera.getParameters()
                // Kind 17 uses the same read-modify-write pattern as kind 16, here letting the
                // engine apply location to the parameters.
                engine.applyLocation(parameters)
                engine.camera.setParameters(parameters)
            }
            18 -> {
                val action: PendingAction = target as PendingAction
                val task: CallbackTask = action.task as CallbackTask
                val engine: ModernCameraEngine = task.owner as ModernCameraEngine
                val state = ModernCameraEngine.sharedState
                // Starts a two-step chain on the engine: a metering reset followed by a completion
                // step.
                ActionSequence(Arrays.asList<ChainAction>(ResetMeteringAction(engine, 0), CompletionStep(1))).start(engine)
            }
            19 -> { (target as ExpiryHandler).handle(null) }
            20 -> { (target as LoaderHost).onLoaderReleased() }
            21 -> {
                val tracker: InvalidationTracker = target as InvalidationTracker
                var set: Set<Int>
                // Holds the database read lock for the whole check and releases it in finally,
                // which also runs on the early return below.
                val readLock: Lock = tracker.database.readWriteLock.readLock()
                readLock.lock()
                try {
                    // Stops without notifying when initialization fails, when no refresh was
                    // pending, or when the writable database is already in a transaction.
                    // compareAndSet clears the pending flag atomically, so two concurrent runs
                    // cannot both handle one request.
                    if (!tracker.ensureInitialization() || !tracker.pendingRefresh.compareAndSet(true, false)
                        || tracker.database.openHelper.getWritableDatabase().inTransaction()) {
                        return
                    }
                    val db = tracker.database.openHelper.getWritableDatabase()
                    // If the query or the cleanup throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls the transaction back.
                    db.beginTransaction()
                    try {
                        set = queryInvalidatedTableIds()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } catch (e: IllegalStateException) {
                    // A closed or failing database is logged and treated as having no invalidated
                    // tables, so no observer is notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    set = emptySet()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    set = emptySet()
                } finally {
                    readLock.unlock()
                }

                if (set.isNotEmpty()) {
                    // Observers are notified after the read lock is released, iterating while
                    // holding the observer map's monitor.
                    synchronized(tracker.observerMap) {
                        for (entry in tracker.observerMap) {
                            (entry.value as ObserverWrapper).notifyByTableInvalidStatus(set)
                        }
                    }
                }
            }
            22 -> {
                val cleaner: ReferenceCleaner = target as ReferenceCleaner
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, and the loop never
                            // exits. An interrupt ends the thread once the shutdown flag is set;
                            // otherwise the outer loop resumes.
                            val removed: TrackedReference = (cleaner.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference
                            cleaner.cleanup(removed)
                        }
                    } catch (interrupted: InterruptedException) {
                        if (cleaner.cleanerThreadFlag.get()) {
                            // Restores the interrupt status that the caught exception cleared, so
                            // callers further up the thread can still see it.
                            Thread.currentThread().interrupt()
                            return
                        }
                    }
                }
            }
            // Sets the flag read by kind 22. The flag alone does not wake a thread blocked in
            // remove(), which also needs an interrupt.
            23 -> { (target as ReferenceCleaner).cleanerThreadFlag.set(true) }
            24 -> {
                val helper: EdgeAutoScroller = target as EdgeAutoScroller
                if (helper.animating) {
                    val scroller: ViewScroller = helper.scroller
                    // The first frame after a reset restarts the scroller clock. A stopTime of -1
                    // means no stop has been requested, which the condition below treats as keep
                    // scrolling.
                    if (helper.needsReset) {
                        helper.needsReset = false
                        val start: Long = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = start
                        scroller.stopTime = -1L
                        scroller.lastDeltaTime = start
                        scroller.stopValue = 0.5f
                    }
                    // Scrolling continues while no stop is set, or while the ramp-down after
                    // stopTime has not yet elapsed, and only if shouldAnimate agrees. Otherwise
                    // animating drops to false and no further frame is posted.
                    if ((scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration.toLong()) && helper.shouldAnimate()) {
                        if (helper.needsCancel) {
                            helper.needsCancel = false
                            val uptime: Long = SystemClock.uptimeMillis()
                            // Action 3 is MotionEvent.ACTION_CANCEL; sending it once makes the
                            // target view drop its current touch gesture before scrolling takes
                            // over.
                            val cancelEvent: MotionEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0)
                            helper.target.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // A lastDeltaTime of 0 means the start block above never ran.
                        if (scroller.lastDeltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val t: Long = AnimationUtils.currentAnimationTimeMillis()
                        val f: Float = scroller.valueAt(t)
                        val delta: Long = t - scroller.lastDeltaTime
                        scroller.lastDeltaTime = t
                        // The factor -4f²+4f equals 4f(1-f): it is 0 at f=0 and f=1 and peaks at 1
                        // when f=0.5. For example, 16 ms elapsed with f=0.25 and velocityY 2
                        // scrolls 16×0.75×2 = 24 pixels.
                        val scrollDelta: Int = (delta * (-4.0f * f * f + 4.0f * f) * scroller.velocityY).toInt()
                        helper.listView.scrollListBy(scrollDelta)
                        val animatorMap: WeakHashMap<*, *> = ViewSupport.animatorMap
                        // Posts this same runnable for the next animation frame, so scrolling
                        // repeats until the condition above fails.
                        helper.target.postOnAnimation(this)
                    } else {
                        helper.animating = false
                    }
                }
            }
            25 -> {
                // Aggregates the collected latencies per key and logs them.
                val logger: MlEventLogger = target as MlEventLogger
                val eventType: MlEventType = MlEventType.AGGREGATED_ON_DEVICE_FACE_MESH_DETECTION
                // Nothing is logged when no latencies were collected for this event type.
                val multimap: ListMultimapImpl? = logger.pendingLatencies.get(eventType) as ListMultimapImpl?
                if (multimap != null) {
                    val base: KeyedMultimapBase = multimap as KeyedMultimapBase
                    var keys: MultimapKeySet? = base.keySetView
                    // The key-set view is created on first use and cached on the multimap.
                    if (keys == null) {
                        keys = MultimapKeySet(multimap, multimap.backingMap)
                        base.keySetView = keys
                    }
                    for (key in keys) {
                        val collection: Collection<*> = multimap.backingMap.get(key) as Collection<*>? ?: ArrayList<Any?>(3)
                        val list: List<*> = collection as List<*>
                        // The wrapper is a view over the key's list, so the samples are copied
                        // before sorting, which leaves the backing list in its original order.
                        val wrapped: Any = if (list is RandomAccess) RandomAccessWrappedList(multimap, key, list, null) else WrappedList(multimap, key, list, null)
                        val samples: ArrayList<Long> = ArrayList(wrapped as Collection<Long>)
                        Collections.sort(samples)
                        val statsBuilder = StatsBuilder(11)
                        var total: Long = 0L
                        for (sample in samples) {
                            total = sample + total
                        }
                        // The mean uses integer division, and every statistic is masked with
                        // 0x7fffffffffffffff, which clears the sign bit. For example, samples 10,
                        // 20 and 40 give a mean of 70/3 = 23.
                        statsBuilder.mean = (total / samples.size) and 0x7fffffffffffffffL
                        statsBuilder.max = MlEventLogger.percentile(samples, 100.0) and 0x7fffffffffffffffL
                        statsBuilder.p75 = MlEventLogger.percentile(samples, 75.0) and 0x7fffffffffffffffL
                        statsBuilder.p50 = MlEventLogger.percentile(samples, 50.0) and 0x7fffffffffffffffL
                        statsBuilder.p25 = MlEventLogger.percentile(samples, 25.0) and 0x7fffffffffffffffL
                        statsBuilder.min = 0x7fffffffffffffffL and MlEventLogger.percentile(samples, 0.0)
                        val stats: LatencyStats = LatencyStats(statsBuilder)
                        val count: Int = samples.size
                        val aggregateKey: AggregateKey = key as AggregateKey

                        val logEvent = LogEventBuilder()
                        logEvent.logType = EventLogType.TYPE_THICK
                        val aggregate = AggregateBuilder()
                        // The count is masked the same way, to 31 bits.
                        aggregate.count = count and 0x7fffffff
                        aggregate.key = aggregateKey
                        aggregate.stats = stats
                        logEvent.aggregate = AggregateEvent(aggregate)
                        val envelope: EventEnvelope = EventEnvelope(logEvent, 0)

                        val tag: String = logger.sessionTag()
                        // Each key's event is handed to the background executor together with the
                        // session tag, so logging happens off this thread.
                        BackgroundExecutor.INSTANCE.execute(CallbackTask(logger, envelope, eventType, tag))
                    }
                    // The whole event type is removed only after every key has been queued, so
                    // these samples are not logged twice.
                    logger.pendingLatencies.remove(eventType)
                }
            }
            26 -> {
                val liveData: LiveData<Any?> = target as LiveData<Any?>
                // The pending value is swapped for NOT_SET under the data lock and then set
                // outside it. A value posted after the swap waits for a later run.
                val value: Any?
                synchronized(liveData.mDataLock) {
                    value = liveData.mPendingData
                    liveData.mPendingData = LiveData.NOT_SET
                }
                liveData.setValue(value)
            }
            27 -> {
                val pager: ViewPager = target as ViewPager
                // 0 is ViewPager.SCROLL_STATE_IDLE; the pager returns to idle and then repopulates
                // its pages.
                pager.setScrollState(0)
                pager.populate()
            }
            28 -> { (target as PanelController).updateState(0) }
            else -> {
                val queue: JobQueue = target as JobQueue
                var job: ScheduledJob? = null
                // Under the lock, and only when no job is running, picks the first job in deque
                // order whose runAt has passed. It then marks the queue running, so a concurrent
                // run cannot start a second job.
                synchronized(queue.lock) {
                    if (!queue.running) {
                        val currentTimeMillis: Long = System.currentTimeMillis()
                        for (candidate in queue.jobs as ArrayDeque<ScheduledJob>) {
                            if (candidate.runAt <= currentTimeMillis) {
                                job = candidate
                                break
                            }
                        }
                        if (job != null) {
                            queue.running = true
                        }
                    }
                }
                // The chosen job is posted to the engine's worker handler outside the lock; this
                // branch itself never sets running back to false.
                if (job != null) {
                    val handler: WorkerHandler = (queue.host.engine as EngineHandle).workerHandler
                    handler.post(JobRunnable(14, queue, job, handler))
                }
            }
        }
    }
}
