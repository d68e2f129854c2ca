/*
 * Runnable that carries an untyped target and a kind; run casts the target to the type that kind
 * expects and performs one action on it. The actions include restarting image cycles for the
 * ranking views, animating a card back, stopping a service and dispatching camera capture steps.
 * Others run ad and deferred tasks, release video surfaces, close sessions, dispatch process
 * lifecycle events, or hand targets to library helpers.
 */
package app.coloring.view

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.card.MaterialCardView
import com.my.tracker.campaign.CampaignService
import app.ads.client.AdClient
import app.ads.holder.InterstitialHolder
import ads.provider.AdmobNativeAd
import app.ads.parser.ConsentErrorHandler
import app.camera.capture.CameraController
import app.camera.CaptureListenerStub
import app.camera.events.EventDispatcher
import app.camera.steps.CaptureStep
import app.capture.CaptureHolder
import app.deferred.DeferredTask
import ads.preload.AdLoadTask
import app.playback.PlaybackController
import app.playback.PlaybackEvent
import app.media.core.ResourceHolder
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.session.SessionHolder
import app.tasks.TaskRunner
import app.video.SurfaceOwner
import encoding.AdViewUtils
import androidx.lifecycle.ProcessLifecycleDispatch
import sdk.lambdas.AppLovinFullscreenActivityLambdas
import sdk.lambdas.CoroutineWorkerLambdas
import sdk.lambdas.MaxAdPlacerLambdas
import sdk.lambdas.MaxNativeAdViewLambdas
import sdk.lambdas.MessagingServiceLambdas

/**
 * A target whose type does not match its kind makes the cast fail at run time. Kind 6 alone
 * accepts a null target.
 */
class TaskRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Commit callback from QuizRankingView.onQuizUpdated. It hides the image once no
                // quiz is left to pick, and otherwise starts a new cycle unless one is already
                // running.
                val quizView = target as QuizRankingView
                if (quizView.quizzes.isEmpty()) {
                    AdViewUtils.setGone(quizView.binding.ivItemRandom as AppCompatImageView)
                } else if (!quizView.busy) {
                    BaseBoardView.launchInViewScope(quizView) { quizView.cycleImages() }
                }
            }
            1 -> {
                // Same pattern for RankingView, which also gets onQuizzesExhausted before its
                // store view is hidden.
                val rankingView = target as RankingView
                if (rankingView.quizzes.isEmpty()) {
                    rankingView.onQuizzesExhausted()
                    AdViewUtils.setGone(rankingView.binding.store)
                } else if (!rankingView.loading) {
                    BaseBoardView.launchInViewScope(rankingView) { rankingView.shuffleImages() }
                }
            }
            2 -> {
                val card = target as MaterialCardView
                // Slides the card back to its laid-out position over 300 ms.
                card.animate().translationX(0f).setDuration(300L).start()
            }
            3 -> {
                val service = target as CampaignService
                service.stopSelf()
            }
            4 -> {
                val controller = target as CameraController
                // Wraps a capture listener stub bound to the controller and a CaptureStep in one
                // dispatcher, then dispatches to the controller.
                EventDispatcher(
                    listOf(
                        CaptureListenerStub(controller, 0),
                        CaptureStep(1)
                    )
                ).dispatch(controller)
            }
            5 -> {
                val task = target as AdLoadTask
                task.run()
            }
            6 -> {
                // Nullable cast: a null target makes this kind do nothing.
                val task = target as DeferredTask?
                task?.run()
            }
            7 -> {
                Log.d("TAG::", "initMobileAds success: ")
                val runner = target as TaskRunner
                runner.run()
            }
            8 -> {
                val holder = target as InterstitialHolder
                // The handler wraps the holder itself and is submitted to the holder's own client.
                val handler = ConsentErrorHandler(holder, 15)
                (holder.client as AdClient).submit(handler)
            }
            9 -> {
                val nativeAd = target as AdmobNativeAd
                // adView may be null, in which case nothing is hidden.
                nativeAd.adView?.setVisibility(View.GONE)
            }
            10 -> {
                val holder = target as ResourceHolder
                // Each run lowers pendingCount by one.
                holder.pendingCount--
            }
            11 -> {
                val holder = target as CaptureHolder
                // Once CrashShieldHandler flags CaptureHolder as crashing, process is skipped. Any
                // throwable from process goes to the handler instead of propagating.
                if (!CrashShieldHandler.isObjectCrashing(CaptureHolder::class.java)) {
                    try {
                        holder.process()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, CaptureHolder::class.java)
                    }
                }
            }
            12 -> {
                val owner = target as SurfaceOwner
                val surface = owner.surface
                // Players are detached from the surface before it is released, so none keeps a
                // released surface as its output.
                if (surface != null) {
                    for (listener in owner.listeners) {
                        listener.player.setOutputSurface(null)
                    }
                }
                owner.surfaceTexture?.release()
                surface?.release()
                // Clearing both fields means a second run releases nothing.
                owner.surfaceTexture = null
                owner.surface = null
            }
            13 -> {
                val session = target as SessionHolder
                session.close()
            }
            14 -> {
                val controller = target as PlaybackController
                // The event is stamped with the controller's current event time and sent before
                // the listeners are released.
                controller.sendEvent(controller.currentEventTime(), 1028, PlaybackEvent(29))
                controller.listeners.release()
            }
            15 -> {
                val owner = target as ProcessLifecycleOwner
                // ON_PAUSE is sent only when no activity is resumed. ON_STOP also requires that
                // the pause was already sent, so STOP never goes out before PAUSE. The owner's
                // counters are private, so its own dispatch does both checks.
                ProcessLifecycleDispatch.dispatchPauseAndStop(owner)
            }
            16 -> {
                // Kinds 16 to 22 and 24 to 28 each cast the target and hand it to library code,
                // with no crash checks.
                CoroutineWorkerLambdas.a(target as CoroutineWorker)
            }
            17 -> {
                AppLovinFullscreenActivityLambdas.a(target as AppLovinFullscreenActivity)
            }
            18 -> {
                com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2)
            }
            19 -> {
                MessagingServiceLambdas.c(target as AppLovinCommunicatorMessage)
            }
            20 -> {
                MaxNativeAdViewLambdas.c(target as MaxNativeAdView)
            }
            21 -> {
                MaxAdPlacerLambdas.c(target as MaxAdPlacer)
            }
            22 -> {
                val facebookTask = target as com.facebook.e_2
                facebookTask.a()
            }
            23 -> {
                val reason = target as com.facebook.appevents.n_2
                // Kind 23 guards its call with the same CrashShieldHandler check as kind 11, keyed
                // to the f_2 class.
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.f_2::class.java)) {
                    try {
                        com.facebook.appevents.f_2.d(reason)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.appevents.f_2::class.java)
                    }
                }
            }
            24 -> {
                com.facebook.internal.m.g(target as com.facebook.internal.m)
            }
            25 -> {
                val pending = target as com.facebook.internal.p_2
                pending.a.d(com.facebook.internal.q_2.b(pending.b))
            }
            26 -> {
                val picker = target as com.google.android.material.timepicker.e_2
                picker.l()
            }
            27 -> {
                val trackerTask = target as com.my.tracker.obfuscated.b0_2
                trackerTask.a()
            }
            28 -> {
                com.my.tracker.obfuscated.c_2.b(target as com.my.tracker.obfuscated.c_2)
            }
            else -> {
                // Any kind above 28 or below 0 ends here.
                com.my.tracker.obfuscated.d0_2.a(target as com.my.tracker.obfuscated.d0_2)
            }
        }
    }
}
