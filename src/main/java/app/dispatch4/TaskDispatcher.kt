/*
 * Runs one two-argument action chosen by kind, casting first and second to the types that action
 * needs, so a mismatched pair throws ClassCastException when run. Kinds 0 to 13, 16 and 19 hand
 * both values to another method. The other kinds hold inline logic for SDK start results, fanning
 * out tracker state, chaining foreground info, pausing a mediation controller, passing an int
 * along, settling a constraint worker's result and sending a recorded video back as a fragment
 * result. Kind 21 is the step that RunnableDispatcher kind 22 attaches to a delegate worker's
 * future.
 */
package app.dispatch4

import v4.MediationController
import v4.PausableController
import adevents.AdError2
import app.chartboost.ads.ShowableAd
import android.content.Context
import android.os.Bundle
import android.view.WindowInsets
import android.widget.RelativeLayout
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import workers.ConstraintTrackingWorker
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import com.google.ads.mediation.chartboost.d_2
import com.inmobi.media.J1_2
import com.inmobi.media.L7_2
import com.inmobi.media.O7_2
import com.inmobi.media.W7_2
import com.inmobi.media.i1_2
import com.inmobi.media.i5_2
import com.inmobi.media.j7_2
import com.inmobi.media.ja_2
import com.inmobi.media.k0_2
import com.inmobi.media.k3
import com.inmobi.media.k7
import com.inmobi.media.ma_2
import com.inmobi.media.o0_2
import com.inmobi.media.qb
import com.inmobi.media.t5_2
import com.inmobi.media.w0_2
import com.inmobi.media.x8_2
import com.inmobi.media.y5
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd_2
import com.ironsource.mediationsdk.logger.IronSourceError
import encoding.ActivityHelper
import foreground.ForegroundInfoTask
import org.json.JSONObject
import receivers.IntReceiver
import state.IntState

class TaskDispatcher(val kind: Int, val first: Any?, val second: Any?) :
    Runnable {

    /**
     * label is dropped; the controller becomes first and the ad becomes second, under kind 18.
     */
    constructor(label: String?, ad: ShowableAd?, controller: MediationController?) :
        this(18, controller, ad)

    override fun run() {
        when (kind) {
            0 -> i1_2.a(first as i1_2, second as RelativeLayout?)
            1 -> i5_2.a(first as i5_2, second as k0_2)
            2 -> ja_2.a(first as ja_2, second as ma_2)
            3 -> k3.b(first as WindowInsets, second as Context)
            4 -> k3.a(first as MutableMap<Any?, Any?>, second as Context)
            5 -> k3.a(first as Int?, second as Context)
            6 -> k7.a(first, second as k7)
            7 -> o0_2.a(first as j7_2, second as w0_2)
            8 -> t5_2.a(first as t5_2, second as W7_2)
            9 -> w0_2.a(first as Context, second as w0_2)
            10 -> w0_2.a(first as w0_2, second as qb)
            11 -> w0_2.a(first as w0_2, second as JSONObject)
            12 -> x8_2.a(first as L7_2, second as O7_2)
            13 -> y5.a(first as y5, second as J1_2)
            // A null message is a successful start; otherwise the listener gets the message as an Error.
            14 -> (first as SdkInitializationListener).onInitializationComplete((second as String?)?.let { Error(it) })
            15 -> {
                // These casts do not check element types, so a listener of the wrong type fails
                // only when it is called.
                val listeners = first as List<ConstraintListener<Any?>>
                val tracker = second as ConstraintTracker<Any?>
                // state is read again for each listener, so a change during the loop
                // reaches only the later listeners.
                listeners.forEach { listener -> listener.onConstraintChanged(tracker.state) }
            }
            16 -> LevelPlayNativeAd_2.e(first as LevelPlayNativeAd, second as IronSourceError?)
            17 -> {
                val task = first as ForegroundInfoTask
                val result = second as SettableFuture<Any?>
                // Once task.future is cancelled, the result is cancelled rather than
                // chained to a new getForegroundInfoAsync call.
                val fg = task.future.isCancelled
                if (!fg) {
                    // setFuture makes result follow the new foreground-info future, so that
                    // future's value, failure or cancellation becomes result's.
                    result.setFuture(task.worker.getForegroundInfoAsync() as ListenableFuture<Any?>)
                } else {
                    result.cancel(true)
                }
            }
            18 -> {
                val controller = first as MediationController?
                if (controller != null && controller is PausableController && (second as ShowableAd?) != null) {
                    controller.pause()
                }
            }
            19 -> (first as d_2).a(second as AdError2)
            20 -> {
                // The value is read when this task runs, not when the task was built.
                val value = (first as IntState).getIntValue()
                (second as IntReceiver).accept(value)
            }
            21 -> {
                val worker = first as ConstraintTrackingWorker
                // The result type is only known at compile time; at runtime this cast checks just
                // ListenableFuture.
                val delegateResult = second as ListenableFuture<ListenableWorker.Result>
                // Under worker.c, the d check and the future update cannot interleave with other
                // code holding that lock. When d is set, the delegate's result is dropped and retry
                // is stored instead.
                synchronized(worker.c) {
                    if (worker.d) {
                        val future = worker.f
                        future.set(ListenableWorker.Result.retry())
                    } else {
                        // setFuture ties f to the delegate's future, so the delegate's success,
                        // failure or cancellation becomes the worker's result.
                        worker.f.setFuture(delegateResult)
                    }
                }
            }
            else -> {
                // Any kind above 21 lands here; it sends the selected filter's id and the video
                // path back to video_result_dest_id.
                val mc = first as CameraFragment
                // Throws if no filter is selected.
                val filter = mc.viewModel.selectedFilter.value!!.id
                // A null path is stored as null under videoPath.
                val path = second as String?
                val bundle = Bundle()
                bundle.putString("videoPath", path)
                bundle.putString("filterId", filter)
                ActivityHelper.sendFragmentResultInt(mc, R.id.video_result_dest_id, bundle)
            }
        }
    }
}
