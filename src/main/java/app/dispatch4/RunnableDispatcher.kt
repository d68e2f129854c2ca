/*
 * Runs one deferred action chosen by kind, casting payload to the type that action needs, so a
 * payload of the wrong type throws ClassCastException when run. Kinds 0 to 12 and 14 to 16 hand
 * the payload to another class's method. The other kinds hold inline logic for counting down a
 * completion, fetching remote config, checking and starting an ad render, retrying an attempt,
 * installing a security provider, starting a constraint-gated delegate worker, cancelling a job
 * and stepping a side sheet settle. Kind 22 registers a kind 23 instance on the worker's future,
 * so the constraint listening job is cancelled once that future completes.
 */
package app.dispatch4

import app.ads.AdErrorType
import ads.chartboost.adapter.AttemptScheduler
import ads.chartboost.adapter.EventType
import ads.chartboost.adapter.Logs
import ads.chartboost.adapter.PreloadCallback
import ads.chartboost.adapter.RenderTask
import ads.chartboost.adapter.SecurityProviderUpdater
import ads.chartboost.adapter.TrackingEvent
import android.util.Log
import androidx.work.DirectExecutor
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.listen
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import workers.ConstraintTrackingWorker
import app.ads.interstitial.AdsHelper
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import com.google.android.gms.security.ProviderInstaller
import com.google.android.material.sidesheet.SideSheetBehavior
import com.inmobi.media.S9_2
import com.inmobi.media.W9_2
import com.inmobi.media.X0_2
import com.inmobi.media.b1
import com.inmobi.media.b_2
import com.inmobi.media.bc_2
import com.inmobi.media.f0_2
import com.inmobi.media.g0_2
import com.inmobi.media.i1_2
import com.inmobi.media.k1
import com.inmobi.media.k_2
import com.inmobi.media.l2_2
import com.inmobi.media.t6_2
import com.inmobi.media.u9_2
import com.inmobi.media.vc_2
import com.inmobi.media.wc_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd_2
import kotlinx.coroutines.Job
import org.json.JSONObject
import sheets.SettleRunner
import sync.CountDownCompletion
import workers.WorkerLog

/**
 * A null payload only gets past the cast where the target type is nullable, as in kind 14; for
 * other kinds it throws.
 */
class RunnableDispatcher(val payload: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> S9_2.a(payload as S9_2)
            1 -> W9_2.a(payload as W9_2)
            2 -> X0_2.b(payload as k_2)
            3 -> b_2.b(payload as b_2)
            4 -> b1.a(payload as b1)
            5 -> bc_2.a(payload as bc_2)
            6 -> f0_2.a(payload as g0_2)
            7 -> i1_2.a(payload as i1_2)
            8 -> k1.a(payload as k1)
            // Only the ArrayList class is checked at runtime; its element type is not.
            9 -> l2_2.a(payload as ArrayList<Any>)
            10 -> t6_2.a(payload as t6_2)
            11 -> u9_2.b(payload as JSONObject)
            12 -> vc_2.a(payload as wc_2)

            // counts down one pending part; completes at zero, records a failure below zero
            13 -> {
                val c = payload as CountDownCompletion
                // Holding c.lock makes the decrement and the check one step, so only one run can
                // see remaining at exactly zero.
                synchronized(c.lock) {
                    if (!c.completed) {
                        // Example: starting from 2, the first run leaves 1 and stops, and the
                        // second leaves 0 and calls complete. A third run, if completed is still
                        // false, leaves -1 and stores the failure.
                        c.remaining -= 1L
                        val remaining = c.remaining
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val exception = IllegalStateException()
                                // JVM monitors are reentrant, so taking c.lock again inside the
                                // outer block does not block.
                                synchronized(c.lock) {
                                    c.failure = exception
                                }
                            } else {
                                c.complete()
                            }
                        }
                    }
                }
            }

            14 -> InMobiUnifiedIdService.a(payload as InMobiUserDataModel?)
            15 -> InMobiUnifiedIdService.b(payload as InMobiUnifiedIdInterface)
            16 -> LevelPlayNativeAd_2.c(payload as LevelPlayNativeAd)
            17 -> {
                val mainActivity = payload as MainActivity
                // The helper is built only once, from the first MainActivity to arrive here. Later
                // runs reuse it even for a different activity, but they still fetch config every
                // time.
                if (AdsHelper.instance == null) {
                    AdsHelper.instance = AdsHelper(mainActivity)
                }
                val nonNullIAHelper = AdsHelper.instance!!
                nonNullIAHelper.fetchRemoteConfig(mainActivity, null)
            }
            18 -> {
                val task = payload as RenderTask
                val appRequest = task.state.appRequest
                // Without an app request, none of the ad API's callbacks are called; the failure
                // is only logged.
                if (appRequest != null) {
                    val adApi = task.adApi
                    // renderTask is set before any check, so it refers to this task even when the
                    // show then fails.
                    adApi.renderTask = task
                    // The checks run in order, and the first one that fails ends the attempt with
                    // its own callback and error type: connectivity first, then whether an ad unit
                    // is present, then whether its assets are present.
                    if (!Logs.isNetworkConnected(adApi.environment.context)) {
                        adApi.onShowUnavailable(appRequest, AdErrorType.INTERNET_UNAVAILABLE_AT_SHOW)
                    } else {
                        val adUnit = appRequest.adUnit
                        if (adUnit == null) {
                            adApi.onShowFailed(appRequest, AdErrorType.NO_AD_FOUND)
                        } else if (!adApi.assetChecker.hasAssets(adUnit)) {
                            adApi.onShowFailed(appRequest, AdErrorType.ASSET_MISSING)
                        } else {
                            // startTracked lets START be tracked at most once per request, even if
                            // this runs again for the same request.
                            if (!appRequest.startTracked) {
                                appRequest.startTracked = true
                                adApi.track(
                                    TrackingEvent(
                                        EventType.START,
                                        "",
                                        adApi.adTypeInfo.name,
                                        appRequest.location,
                                        null,
                                        48,
                                        1
                                    )
                                )
                            }
                            val currentAdUnit = appRequest.adUnit
                            // Only an ad unit flagged preloadRequired takes the preload path; any
                            // other ad unit is rendered at once.
                            if (currentAdUnit != null && currentAdUnit.preloadRequired) {
                                // A null preloadId or preloadKey becomes an empty string, and the
                                // preload still runs.
                                val preloadId = currentAdUnit.preloadId ?: ""
                                val preloadKey = currentAdUnit.preloadKey ?: ""
                                // render is not called on this path; PreloadCallback is handed
                                // adApi and appRequest instead.
                                adApi.preloader.preload(preloadId, preloadKey, true, PreloadCallback(adApi, appRequest))
                            } else {
                                adApi.render(appRequest)
                            }
                        }
                    }
                } else {
                    Log.e("AdApi", "Missing app request on render")
                }
            }
            19 -> {
                // This cast checks only the Function0 type, and the function's return value is
                // dropped.
                val function = payload as () -> Any?
                function.invoke()
            }
            20 -> {
                val scheduler = payload as AttemptScheduler
                // The counter is raised before the call, so the attempt gets the new value; a
                // counter at 2 makes this attempt number 3.
                scheduler.attempt(null, scheduler.attemptCount.incrementAndGet(), false)
            }
            21 -> {
                val updater = payload as SecurityProviderUpdater
                try {
                    // The result arrives later through updater as the install listener; only
                    // exceptions thrown by this call itself reach the catch.
                    ProviderInstaller.installIfNeededAsync(updater.context, updater)
                } catch (e: Exception) {
                    // installation failures are ignored
                }
            }

            // runs the delegate worker once its constraints are met, otherwise asks for a retry
            22 -> {
                val worker = payload as ConstraintTrackingWorker
                // If f is already cancelled, no delegate is created and no result is set.
                if (!worker.f.isCancelled) {
                    val workerClassName = worker.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = Logger.get()
                    // A missing or empty class name ends the worker with failure, the same result as a
                    // missing delegate.
                    if (workerClassName != null && workerClassName.length != 0) {
                        // The delegate is stored in g, which the startWork call below reads back;
                        // a null here ends the worker with failure.
                        worker.g = worker.workerFactory.createWorkerWithDefaultFallback(worker.applicationContext, workerClassName, worker.b)
                        if (worker.g == null) {
                            logger.error(WorkerLog.TAG, "No worker to delegate to.")
                            val settableFuture = worker.f
                            settableFuture.set(ListenableWorker.Result.failure())
                        } else {
                            // The work spec is looked up by this worker's own id, so the
                            // constraints checked are those of the scheduled work.
                            val workManager = WorkManagerImpl.getInstance(worker.applicationContext)
                            val workSpecs = workManager.workDatabase.workSpecDao()
                            val id = worker.id.toString()
                            val workSpec = workSpecs.getWorkSpec(id)
                            // A work spec that is not in the database also ends the worker with
                            // failure.
                            if (workSpec == null) {
                                val settableFuture = worker.f
                                settableFuture.set(ListenableWorker.Result.failure())
                            } else {
                                val checker = WorkConstraintsTracker(workManager.trackers)
                                val dispatcher = (workManager.workTaskExecutor as TaskExecutor).taskCoroutineDispatcher
                                // listen starts a job on the task executor's coroutine dispatcher,
                                // and that job reports constraint state changes to worker.
                                val job = checker.listen(workSpec, dispatcher, worker)
                                // Whenever f completes, kind 23 cancels that job; DirectExecutor
                                // runs the cancel on the thread that completes f.
                                worker.f.addListener(RunnableDispatcher(job, 23), DirectExecutor.INSTANCE)
                                // This check only decides whether to start now; unmet constraints
                                // store retry below.
                                if (checker.areAllConstraintsMet(workSpec)) {
                                    logger.debug(WorkerLog.TAG, "Constraints met for delegate $workerClassName")
                                    try {
                                        val delegate = worker.g!!
                                        val future = delegate.startWork()
                                        // When the delegate's future completes, TaskDispatcher
                                        // kind 21 runs on the worker's background executor. It
                                        // copies the delegate's result into f, or stores retry if
                                        // d is set.
                                        future.addListener(TaskDispatcher(21, worker, future), worker.backgroundExecutor)
                                    } catch (th: Throwable) {
                                        val tag = WorkerLog.TAG
                                        // The stack trace is logged only when the logger level is
                                        // at or below 3, the value of Log.DEBUG; Logger.debug
                                        // makes that check.
                                        logger.debug(tag, "Delegated worker $workerClassName threw exception in startWork.", th)
                                        synchronized(worker.c) {
                                            // If d was set meanwhile, the throw leads to retry
                                            // rather than failure.
                                            if (worker.d) {
                                                logger.debug(tag, "Constraints were unmet, Retrying.")
                                                val future = worker.f
                                                future.set(ListenableWorker.Result.retry())
                                            } else {
                                                val future = worker.f
                                                future.set(ListenableWorker.Result.failure())
                                            }
                                        }
                                    }
                                } else {
                                    logger.debug(WorkerLog.TAG, "Constraints not met for delegate $workerClassName. Requesting retry.")
                                    val settableFuture = worker.f
                                    settableFuture.set(ListenableWorker.Result.retry())
                                }
                            }
                        }
                    } else {
                        logger.error(WorkerLog.TAG, "No worker to delegate to.")
                        val settableFuture = worker.f
                        settableFuture.set(ListenableWorker.Result.failure())
                    }
                }
            }

            // Kind 22 uses this to stop the constraint listening job once f completes; the null
            // cause gives the default cancellation exception.
            23 -> (payload as Job).cancel(null)

            else -> {
                // Any kind above 23 lands here and runs one settle step of a side sheet.
                val runner = payload as SettleRunner
                // pending is cleared before the step, so it is already false when postSettle is
                // called below.
                runner.pending = false
                val behavior = runner.behavior as SideSheetBehavior<*>
                val dragHelper = runner.dragHelper
                // While the drag helper still returns true from continueSettling, another step is
                // posted with the same targetState.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    runner.postSettle(runner.targetState)
                } else if (behavior.state == 2) {
                    behavior.state = runner.targetState
                }
            }
        }
    }
}
