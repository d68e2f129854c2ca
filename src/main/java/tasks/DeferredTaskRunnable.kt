/*
 * Bundles twenty unrelated deferred actions into one Runnable: a constructor stores an action id
 * plus three untyped references, and run() dispatches on the id to a private handler that casts
 * the references to the types it needs. Actions include native ad view wiring, camera controller
 * updates, task execution with failure handling, a report send followed by a backoff sleep, and
 * WorkManager constraint proxy updates. Casts happen only in run(), so a wrong type surfaces there
 * rather than at construction.
 */
package tasks

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.B_2
import androidx.work.s_2
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryChargingProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.NetworkStateProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.StorageNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout
import com.inmobi.ads.InMobiNative
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class DeferredTaskRunnable : Runnable {
    @JvmField
    val id: Int
    /**
     * owner, localThisRef and otherThisRef mean something different for each handler, and each
     * handler applies its own casts to them.
     */
    @JvmField
    var owner: Any? = null
    @JvmField
    var localThisRef: Any? = null
    @JvmField
    var otherThisRef: Any? = null

    /**
     * Ids 0 to 18 run the handler of that number; any other id, negatives included, runs handle19.
     */
    override fun run() {
        when (this.id) {
            0 -> {
                handle0()
            }
            1 -> {
                handle1()
            }
            2 -> {
                handle2()
            }
            3 -> {
                handle3()
            }
            4 -> {
                handle4()
            }
            5 -> {
                handle5()
            }
            6 -> {
                handle6()
            }
            7 -> {
                handle7()
            }
            8 -> {
                handle8()
            }
            9 -> {
                handle9()
            }
            10 -> {
                handle10()
            }
            11 -> {
                handle11()
            }
            12 -> {
                handle12()
            }
            13 -> {
                handle13()
            }
            14 -> {
                handle14()
            }
            15 -> {
                handle15()
            }
            16 -> {
                handle16()
            }
            17 -> {
                handle17()
            }
            18 -> {
                handle18()
            }
            else -> {
                handle19()
            }
        }
    }

    private fun handle0() {
        val nativeAdHolder = this.owner as C5.c_2
        val mediaView = nativeAdHolder.c
        @Suppress("UNCHECKED_CAST")
        val list = this.localThisRef as ArrayList<View>
        // mediaIndex ends at the position of the first media view wrapper if that wrapper directly
        // holds the holder's c view, and at -1 otherwise.
        var mediaIndex = 0
        var childIndex = 0
        // Only the first media view in the list is searched for the ad's media view.
        search@ while (true) {
            if (mediaIndex < list.size) {
                val view = list[mediaIndex]
                if (view !is MediaView && view !is com.google.android.gms.ads.formats.MediaView) {
                    mediaIndex++
                    continue
                }
                val group: ViewGroup = view as FrameLayout
                val childCount = group.childCount
                while (childIndex < childCount) {
                    if (group.getChildAt(childIndex) === mediaView) {
                        break@search
                    }
                    childIndex++
                }
            }
            mediaIndex = -1
            break
        }
        // Example: [title, wrapper holding c, icon] becomes [title, icon, c], so the wrapper is no
        // longer in the list passed on.
        if (mediaIndex >= 0) {
            list.removeAt(mediaIndex)
            list.add(mediaView)
        }
        val nativeAd = nativeAdHolder.b
        val container = this.otherThisRef as View
        G9.m2_2.b(container, nativeAd)
        val listener = nativeAd.g
        listener?.c(container, list, mediaView)
    }

    private fun handle1() {
        (this.owner as H4.b_2).c(this.localThisRef as ComponentName?, this.otherThisRef as IBinder?)
    }

    /**
     * Handlers 2 to 5, 10 and 11 each pass b an object built from this runnable and a fixed
     * number, so owner and otherThisRef stay reachable through this instance.
     */
    private fun handle2() {
        (this.localThisRef as Na.f_2).b(l2.p_2(this, 9))
    }

    private fun handle3() {
        (this.localThisRef as Na.f_2).b(w8.c_2(this, 8))
    }

    private fun handle4() {
        (this.localThisRef as Ra.d_2).b(G9.l(this, 11))
    }

    private fun handle5() {
        (this.localThisRef as Ra.d_2).b(Gd.j_2(this, 9))
    }

    /**
     * Runs the callable on the current thread, then posts a runnable built from otherThisRef and
     * the result to the owner Handler, so that runnable runs on the Handler's thread; an Exception
     * from call() or from the cast arrives there as a null result.
     */
    private fun handle6() {
        val result = try {
            (this.localThisRef as S.e_2).call()
        } catch (_: Exception) {
            null
        }
        val postedResult = J7.c_2(17, this.otherThisRef as S.f_2?, result)
        val handler = this.owner as Handler
        handler.post(postedResult)
    }

    private fun handle7() {
        val cameraController = this.owner as T9.q_2
        val builder = cameraController.a0
        val attrValue = this.localThisRef as S9.f_2
        val changed = cameraController.Z(builder, attrValue)
        // In PREVIEW the value is applied twice, first with n forced to OFF and one capture sent
        // with that request, then with n set to otherThisRef, and c0(true) always follows; outside
        // PREVIEW, c0(true) runs only if the first Z call reported a change.
        if (cameraController.d.e == ba.b_2.PREVIEW) {
            cameraController.n = S9.f_2.OFF
            cameraController.Z(cameraController.a0, attrValue)
            try {
                cameraController.Z.capture(cameraController.a0.build(), null, null)
            } catch (exc: CameraAccessException) {
                // The wrapped rethrow skips the second apply and c0(true).
                throw T9.q_2.f0(exc)
            }
            cameraController.n = this.otherThisRef as S9.f_2?
            cameraController.Z(cameraController.a0, attrValue)
            cameraController.c0(true)
        } else if (changed) {
            cameraController.c0(true)
        }
    }

    private fun handle8() {
        val value = this.localThisRef as S9.e_2
        val videoController = this.owner as T9.t_2
        // If e accepts the value, C() runs and G is left unchanged; otherwise otherThisRef is
        // stored in G and C() is not called.
        if (videoController.e(value)) {
            videoController.C()
        } else {
            videoController.G = this.otherThisRef as S9.e_2?
        }
    }

    private fun handle9() {
        val videoController = this.owner as T9.t_2
        T9.t_2.U.b(1, "takeVideoSnapshot:", "running. isTakingVideo:", videoController.q())
        val file = this.otherThisRef as File?
        val videoResult = this.localThisRef as R9.j_2
        // The result is filled from the controller's fields as they stand when this runs, not when
        // the runnable was queued.
        videoResult.d = file
        videoResult.a = true
        videoResult.e = videoController.p
        videoResult.f = videoController.q
        videoResult.j = videoController.L
        videoResult.l = videoController.M
        videoResult.g = videoController.I
        videoResult.h = videoController.J
        videoResult.i = videoController.K
        val aspectRatio = videoController.m(4)
        videoController.A(videoResult, la.a_2.a(aspectRatio.b, aspectRatio.c))
    }

    private fun handle10() {
        (this.localThisRef as Va.c_2).b(Gd.j_2(this, 11))
    }

    private fun handle11() {
        (this.localThisRef as Va.c_2).b(M2.b_2(this, 13))
    }

    /**
     * The V.b0_2.h call comes before start(), so it has taken effect when the animator begins.
     */
    private fun handle12() {
        val bounds = this.localThisRef as v2.b_2?
        V.b0_2.h(this.otherThisRef as View?, bounds)
        (this.owner as ValueAnimator).start()
    }

    private fun handle13() {
        val child = this.otherThisRef as View?
        if (child != null) {
            val hsb = this.owner as Z6.b_2
            val scroller = hsb.d
            if (scroller != null) {
                // While computeScrollOffset returns true, the current Y is applied through A and
                // this same runnable is reposted for the next animation frame, so it loops until
                // the scroll finishes.
                val computeScrollOffset = scroller.computeScrollOffset()
                val headerLayout = this.localThisRef as CoordinatorLayout
                if (computeScrollOffset) {
                    hsb.A(headerLayout, child, hsb.d.currY)
                    child.postOnAnimation(this)
                } else {
                    // After the scroll ends, owner must be an AppBarLayout.BaseBehavior and child
                    // an AppBarLayout, or these casts throw.
                    @Suppress("UNCHECKED_CAST")
                    val behavior = hsb as AppBarLayout.BaseBehavior<AppBarLayout>
                    val layout = child as AppBarLayout
                    behavior.G(headerLayout, layout)
                    if (layout.m) {
                        layout.e(layout.f(AppBarLayout.BaseBehavior.D(headerLayout)))
                    }
                }
            }
        }
    }

    private fun handle14() {
        try {
            val taskWrapper = this.localThisRef as ba.a_2<*>
            ba.e_2.h.b(1, taskWrapper.a.uppercase(Locale.getDefault()), "- Executing.")
            @Suppress("UNCHECKED_CAST")
            val task = taskWrapper.c.call() as Task<Any?>
            val taskHolder = this.otherThisRef as fa.n_2
            val completeListener = Q8.d_2(this)
            // An already complete task is handed straight to taskHolder.d wrapped in B_2; an
            // incomplete one gets the listener registered to run on taskHolder.d once it
            // completes.
            if (task.isComplete) {
                taskHolder.d(B_2(completeListener, task, false, 1))
            } else {
                task.addOnCompleteListener(taskHolder.d, completeListener)
            }
        } catch (exc: Exception) {
            val failedTask = this.localThisRef as ba.a_2<*>
            ba.e_2.h.b(1, failedTask.a.uppercase(Locale.getDefault()), "- Finished with ERROR.", exc)
            if (failedTask.d) {
                T9.t_2.d((this.owner as ba.e_2).a.c as T9.t_2, exc, false)
            }
            // trySetException does not throw if the source has already completed, so the cleanup
            // below still runs.
            failedTask.b.trySetException(exc)
            // ba.e_2.a runs under the owner's d monitor, so it is serialized with other code that
            // locks that same object.
            synchronized((this.owner as ba.e_2).d) {
                ba.e_2.a(this.owner as ba.e_2, this.localThisRef as ba.a_2<*>)
            }
        }
    }

    private fun handle15() {
        val reportSender = this.owner as d8.b_2
        val report = this.localThisRef as X7.a_2
        @Suppress("UNCHECKED_CAST")
        val senderCompletion = this.otherThisRef as TaskCompletionSource<X7.a_2>?
        reportSender.b(report, senderCompletion)

        (reportSender.i.d as AtomicInteger).set(0)
        // The delay in ms is min(3600000, b^count * 60000 / a), so it is capped at one hour.
        // Example: a = 1, b = 2.0 and a count of 3 give 8 * 60000 = 480000 ms.
        val readDelay = 60000.0 / reportSender.a
        val itemCount = reportSender.a().toDouble()
        val expBackoffDelay = Math.min(3600000.0, Math.pow(reportSender.b, itemCount) * readDelay)

        // Locale.US keeps a dot as the decimal separator, so 480000 ms logs as "Delay for: 480.00
        // s".
        val logMessage = StringBuilder()
            .append("Delay for: ")
            .append(String.format(Locale.US, "%.2f", expBackoffDelay / 1000.0))
            .append(" s for report: ")
            .append(report.b)
            .toString()
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", logMessage, null)
        }

        // The sleep blocks the thread running this, so later work on that thread waits; an
        // interrupt ends the wait early and is not rethrown.
        try {
            Thread.sleep(expBackoffDelay.toLong())
        } catch (_: InterruptedException) {
        }
    }

    private fun handle16() {
        val receiver = this.owner as BroadcastReceiver.PendingResult
        val context = this.otherThisRef as Context?
        val intent = this.localThisRef as Intent
        try {
            // A missing extra reads as false, so that proxy is passed false.
            val batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
            val batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
            val storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
            val networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
            s_2.d().a(ConstraintProxyUpdateReceiver.a, "Updating proxies: " +
                    "(BatteryNotLowProxy (${batteryNotLow}), " +
                    "BatteryChargingProxy (${batteryCharging}), " +
                    "StorageNotLowProxy (${storageNotLow}), " +
                    "NetworkStateProxy (${networkState}), ")
            w2.j_2.a(context, BatteryNotLowProxy::class.java, batteryNotLow)
            w2.j_2.a(context, BatteryChargingProxy::class.java, batteryCharging)
            w2.j_2.a(context, StorageNotLowProxy::class.java, storageNotLow)
            w2.j_2.a(context, NetworkStateProxy::class.java, networkState)
        } finally {
            // finish() sits in finally, so the PendingResult is released even if logging or a
            // proxy update throws.
            receiver.finish()
        }
    }

    private fun handle17() {
        val mediaController = this.owner as t5.o_2
        val container = this.otherThisRef as t5.a_2
        val width = container.width
        val inMobiNative = mediaController.b.b as InMobiNative
        val context = this.localThisRef as Context?
        val view = inMobiNative.getPrimaryViewOfWidth(context, null, container, width)
        if (view != null) {
            container.addView(view)
            val height = view.getLayoutParams().height
            // Only a positive layout height yields a ratio, which skips WRAP_CONTENT (-2),
            // MATCH_PARENT (-1) and 0; for example, 320 by 180 gives about 1.78.
            if (height > 0) {
                val aspectRatio = view.getLayoutParams().width.toFloat() / height
                mediaController.setMediaContentAspectRatio(aspectRatio)
            }
        }
    }

    private fun handle18() {
        val processor = this.localThisRef as n2.e_2
        processor.h(this.otherThisRef as n2.j_2, this.owner as U2.q_2)
    }

    private fun handle19() {
        val webView = this.localThisRef as WebView?
        val template = this.otherThisRef as String?
        ads.chartboost.adapter.Z_2.b(webView, template)
    }

    constructor(id: Int, owner: Any?, localThisRef: Any?, otherThisRef: Any?) {
        this.id = id
        this.owner = owner
        this.localThisRef = localThisRef
        this.otherThisRef = otherThisRef
    }

    /**
     * Maps processor to localThisRef, request to otherThisRef and listener to owner, matching
     * handle18's casts.
     */
    constructor(processor: n2.e_2, request: n2.j_2?, listener: U2.q_2?) : this(18, listener, processor, request)
    /**
     * Maps intent to localThisRef, context to otherThisRef and pendingResult to owner for
     * handle16.
     */
    constructor(intent: Intent?, context: Context?, pendingResult: BroadcastReceiver.PendingResult?) : this(16, pendingResult, intent, context)
    /**
     * Maps animator to owner, scrollInterpolator to localThisRef and scrolledChild to otherThisRef
     * for handle12.
     */
    constructor(scrolledChild: View?, scroller: V.f0_2?, scrollInterpolator: v2.b_2?, animator: ValueAnimator?) : this(12, animator, scrollInterpolator, scrolledChild)
    /**
     * All references start null, so owner must be set to a Handler before run(); a null
     * localThisRef ends up as a null result through handle6's catch.
     */
    constructor() : this(6, null, null, null)
}
