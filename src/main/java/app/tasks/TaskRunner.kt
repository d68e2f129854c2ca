/*
 * Runs one of many unrelated deferred jobs through a single Runnable. The integer task type chosen
 * at construction picks a branch of run, and each branch casts the three untyped parameters to the
 * types it needs. Most branches only unpack their arguments and forward them to one call. A few do
 * real work: rebuilding a media period queue, serializing and compressing ad context for sending,
 * syncing a surface draw, and putting a load task behind a consent check. The runner keeps no
 * state of its own between runs, and a parameter of the wrong type makes run throw
 * ClassCastException at its cast.
 */
package app.tasks

import com.google.common.collect.ImmutableList

import app.ads.parser.PositionedInput
import app.ads.parser.AdLoaderHolder
import app.ads.parser.AdResultCallback
import app.ads.parser.EventType
import app.ads.parser.SdkHolder
import app.ads.parser.FragmentManagerHolder
import app.ads.parser.EventResult
import app.ads.parser.AdRequest2
import app.ads.parser.TimingHolder
import app.ads.parser.ContextReporter
import app.ads.parser.TaggedHolder2

import encoding.JsonUtils
import encoding.ConsentConfig
import encoding.PrefsUtil

import player.PlayerEvents
import player.PlayerCore
import player.PlayerWrapper
import media.TimelinePeriod
import session.AdSessionContext
import source.MediaPeriodKey
import app.ads.interstitial.AdsHelper
import app.ads.interstitial.ConsentUtils
import app.ads.interstitial.OpenAdLoader
import actions.NextAction
import app.ads.interstitial.ConsentInfoListener
import app.ads.interstitial.NativeAdFragment
import android.window.SurfaceSyncGroup
import androidx.media3.common.util.Assertions
import app.filter.ActionRunnable
import android.view.SurfaceControl
import app.coloring.view.TaskRunnable
import callbacks.CallbackDispatcher
import app.holder.MultiHolder
import app.camera.capture.TaskCallable
import continuations.TaskContinuation
import engine.EngineEvents
import engine.EnginePeriod
import engine.EngineCore
import collector.EngineEventCollector
import logging.ErrorLog
import banners.AdBanner
import timing.TimedSource
import ads.preload.AdLoadTask

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Base64OutputStream
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1aSDK
import com.appsflyer.internal.AFa1aSDK_2
import com.veltelix.ads.NativeAdView
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler_2
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.ironsource.ck_2
import com.ironsource.j4_2
import com.ironsource.jf
import com.ironsource.lk_2
import com.ironsource.mi
import com.ironsource.nk_2
import com.ironsource.pi_2
import com.ironsource.q5_2
import com.ironsource.w4_2
import com.ironsource.w6_2
import com.ironsource.wl_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.my.tracker.campaign.CampaignService
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest

import java.io.ByteArrayOutputStream
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.DeflaterOutputStream

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the task type and the three parameters as read-only values. The same instance can be run
 * more than once, and each run re-executes the selected branch against whatever state the
 * parameters hold at that moment.
 */
class TaskRunner(
    val taskType: Int,
    val param1: Any?,
    val param2: Any?,
    val param3: Any?
) : Runnable {

    override fun run() {

        // Types 0 through 28 have their own branches; every other value, including negatives,
        // falls to the else branch.
        when (taskType) {
            0 -> {
                val schedule = param1 as ExoPlayerImpl
                val raw = schedule.windowIndex
                val outerInst = param2 as NativeAdFragmentHolder
                val adSc = param3 as EventPayload
                // The window index and period id are read from the player when the runnable
                // executes, not when the task was created, so the dispatch reflects the player's
                // state at run time.
                outerInst.dispatch(raw, schedule.periodId, adSc)
            }
            1 -> {
                val track = param1 as PlayerEvents
                val listOfValues = (param2 as ImmutableList.Builder<Any?>).build()
                val track2Event = track.dispatcher
                val qualifiedEntityName = track2Event.player
                val provider = track2Event.queueTracker
                provider.periodQueue = ImmutableList.copyOf(listOfValues)
                // An empty list leaves the playing and reading periods as they were. Only a
                // non-empty list replaces them, with its first entry as the playing period and
                // param3 as the reading period.
                if (listOfValues.isNotEmpty()) {
                    provider.playingPeriod = listOfValues[0] as MediaPeriodKey
                    val lastId = param3 as MediaPeriodKey
                    provider.readingPeriod = lastId
                }
                // The current period is computed only when none is set yet. The lookup uses the
                // queue and playing period assigned just above, so this step must stay after them.
                if (provider.currentPeriod == null) {
                    provider.currentPeriod = AdSessionContext.findCurrentPeriod(
                        qualifiedEntityName,
                        provider.periodQueue as ImmutableList<*>?,
                        provider.playingPeriod as MediaPeriodKey?,
                        provider.timelinePeriod as TimelinePeriod?
                    )
                }
                // The timelines are refreshed last, from the player's current timeline, once the
                // queue and periods are in place.
                provider.updateTimelines((qualifiedEntityName as PlayerCore).currentTimeline())
            }
            2 -> {
                val parcelable = param1 as AdsHelper
                val argument = param2 as Fragment
                val source = param3 as NativeAdView
                parcelable.loadNativeAd(argument, source, "native_language")
            }
            3 -> {
                val vec = param1 as FragmentManagerHolder
                val locale = param2 as AdRequest2
                val receiver = param3 as Context
                // A loader holder of kind 0 is built around the same manager, request and context,
                // and it is passed to load as the third argument.
                val entityType = AdLoaderHolder(0, vec, locale, receiver)
                vec.load(locale, receiver, entityType)
            }
            4 -> {
                val handlerStub = param1 as FragmentManagerHolder
                (handlerStub.pendingCallback as AdResultCallback?)?.let {
                    it.onResult(param2 as EventType, param3 as EventResult)
                    handlerStub.pendingCallback = null
                }
            }
            5 -> {
                val cacheRef = param1 as TimingHolder
                // This cast has no other use; it only throws if param2 is not a TimedSource.
                param2 as TimedSource
                val uptimeMillis = SystemClock.uptimeMillis()
                // The second timestamp is taken inside the lock, so the stored duration is the
                // time spent waiting for the monitor on the holder. For example, 1000 before and
                // 1003 inside gives 3. The snapshot also gets an empty map and 0 as its third
                // value.
                synchronized(cacheRef) {
                    val uptimeMillis1 = SystemClock.uptimeMillis()
                    cacheRef.snapshot = PositionedInput(HashMap<Any?, Any?>(), uptimeMillis1 - uptimeMillis, 0)
                }
            }
            6 -> {
                val staticValue = param1 as String
                val component = param3 as Context
                val serviceOwner = param2 as AdBanner
                val navigationType = serviceOwner.navigationType
                val storeType = serviceOwner.storeType
                val title = serviceOwner.title
                val ctaText = serviceOwner.ctaText
                val domain = serviceOwner.domain
                val ageRestrictions = serviceOwner.ageRestrictions
                val disclaimer = serviceOwner.disclaimer
                val description = serviceOwner.description
                // Any JSONException while building the context drops the whole report, because a
                // null body skips sending.
                val body: String? = try {
                    val json = JSONObject()
                    json.put("instance_id", SdkHolder.shared.identity.instanceId(component))
                    json.put("network", staticValue)
                    json.put("navigationType", navigationType)
                    JsonUtils.putOptional(json, "storeType", storeType)
                    JsonUtils.putOptional(json, "title", title)
                    JsonUtils.putOptional(json, "ctaText", ctaText)
                    JsonUtils.putOptional(json, "domain", domain)
                    JsonUtils.putOptional(json, "ageRestrictions", ageRestrictions)
                    JsonUtils.putOptional(json, "disclaimer", disclaimer)
                    val disclaimerInfo = serviceOwner.disclaimerInfo
                    // The disclaimer info is nested as its own object only when it is present.
                    if (disclaimerInfo != null) {
                        val info = JSONObject()
                        info.put("disclaimerType", disclaimerInfo.type)
                        info.put("disclaimerText", disclaimerInfo.text)
                        json.put("disclaimerInfo", info)
                    }
                    val rating = serviceOwner.rating
                    // Rating and votes are written as strings and only when positive, so 0 and
                    // negative values are left out; a rating of 4.5f becomes "4.5".
                    if (rating > 0.0f) {
                        json.put("rating", rating.toString())
                    }
                    val votes = serviceOwner.votes
                    if (votes > 0) {
                        json.put("votes", votes.toString())
                    }
                    JsonUtils.putOptional(json, "description", description)
                    // hasVideo is written only when true, as the string "true"; false leaves the
                    // key out.
                    if (serviceOwner.hasVideo) {
                        json.put("hasVideo", "true")
                    }
                    json.toString()
                } catch (ex: JSONException) {
                    null
                }
                if (body != null) {
                    val reporter = ContextReporter()
                    // The context JSON is deflated and Base64-encoded (no line wraps) before sending
                    val encoded = try {
                        ByteArrayOutputStream().use { stream ->
                            DeflaterOutputStream(Base64OutputStream(stream, 2)).use { deflater ->
                                deflater.write(body.toByteArray())
                                // Closing the deflater finishes the compressed stream and closes
                                // the Base64 stream beneath it, which writes the last encoded
                                // bytes. Reading the buffer before that would give incomplete
                                // output.
                                deflater.close()
                                stream.toString()
                            }
                        }
                    } catch (t: Throwable) {
                        // On any failure while encoding, the error is logged and the fallback
                        // value below is still sent.
                        ErrorLog.logWithMessage(t, StringBuilder("EncryptionUtils: Cannot obtain bidder token - "), null)
                        ""
                    }
                    // Reached only when the JSON was built; the encoded string is passed along
                    // with a null final argument.
                    reporter.send(component, "https://ad.mail.ru/mobile/adcontext", encoded, null)
                }
            }
            7 -> {
                val materialElev = param1 as TaggedHolder2
                val wrapper = (param2 as SurfaceView).rootSurfaceControl
                // Without a root surface control the whole sync is skipped, and the action is not
                // run.
                wrapper?.let {
                    val set = SurfaceSyncGroup("exo-sync-b-334901521")
                    // The sync group is stored on the holder before the surface is added, so the
                    // holder can reach it while the sync is pending.
                    materialElev.handler = set
                    // checkState throws IllegalStateException when the surface cannot be added to
                    // the group, so the action below does not run in that case.
                    Assertions.checkState(set.add(it) {})
                    (param3 as ActionRunnable).run()
                    // The action runs first, and then an empty transaction is applied on the root
                    // surface's next draw.
                    it.applyTransactionOnDraw(SurfaceControl.Transaction())
                }
            }
            8 -> {
                val ref = param1 as CampaignService
                val payload = param2 as String
                val runnable = param3 as TaskRunnable
                CampaignService.a(ref, payload, runnable)
            }
            9 -> {
                val wrapper = param1 as AdsHelper
                val anchor = param2 as FragmentActivity
                val request = param3 as AdLoadTask
                // The load task is wrapped once, and the same wrapper is run on every path below:
                // consent already obtained, message shown before, or the consent flow continuing
                // through the result handler.
                val task = TaskRunnable(request, 5)
                val consentAccepted = wrapper.isConsentObtained(anchor)
                if (consentAccepted) {
                    task.run()
                } else {
                    val consentHelper = wrapper.consentHelper
                    consentHelper as ConsentUtils
                    // When the flag for an earlier consent message is set, the task runs without a
                    // new consent request. A missing flag reads as false.
                    if (!PrefsUtil.prefs(anchor).getBoolean("is_show_consent_msg_before", false)) {
                        // The non-null assertion throws NullPointerException if no consent
                        // configuration is set.
                        val consentSettings = ConsentConfig.current!!
                        val resultHandler = OpenAdLoader(anchor, NextAction { task.run() })
                        val consentObject = consentHelper as ConsentUtils
                        // Both flags start true and are shared by the success listener and the
                        // failure dispatcher created below.
                        val firstPending = AtomicBoolean(true)
                        val failurePending = AtomicBoolean(true)
                        val consentRequired = ConsentUtils.hasRequiredConsent(anchor)
                        val builder = ConsentDebugSettings.Builder(anchor)
                            .setDebugGeography(1)
                        // Each configured test device id is added to the debug settings; the list
                        // is cast, not checked.
                        for (deviceId in consentSettings.testDeviceIds as List<String>) {
                            builder.addTestDeviceHashedId(deviceId)
                        }
                        val settings = builder.build()
                        val parameters = ConsentRequestParameters.Builder()
                            .setConsentDebugSettings(settings).setTagForUnderAgeOfConsent(false).build()
                        val consentInformation = UserMessagingPlatform.getConsentInformation(anchor)
                        // The update takes a listener for success and a dispatcher of kind 13 for
                        // failure. Both receive the same result handler and failure flag, so
                        // either path can go on to the task.
                        consentInformation.requestConsentInfoUpdate(
                            anchor, parameters,
                            ConsentInfoListener(consentInformation, resultHandler, consentObject, anchor,
                                consentRequired, firstPending, failurePending),
                            CallbackDispatcher(13, failurePending, resultHandler)
                        )
                    } else {
                        task.run()
                    }
                }
            }
            10 -> {
                val source = param1 as AdsHelper
                val fragment = param2 as NativeAdFragment
                // The non-null assertion throws NullPointerException if the fragment has no
                // binding.
                val binding = fragment.binding!!
                source.loadNativeAd(fragment, binding.adView as NativeAdView, param3 as String)
            }
            11 -> {
                val callable = param1 as TaskCallable
                val runnableProvider = param2 as Executor
                val messaging = param3 as TaskCompletionSource<Any?>

                try {
                    (callable.call() as Task<Any?>).continueWith(runnableProvider, TaskContinuation(2, messaging))
                } catch (ex: Exception) {
                    // An exception from call or from the cast to Task completes the source with
                    // that exception instead of escaping run.
                    messaging.setException(ex)
                }
            }
            12 -> {
                val strictDayProvider = param1 as EngineEvents
                // Mirrors type 1 for the engine collector: an empty list keeps the old playing and
                // reading periods, and a non-empty one sets them from its first entry and param3.
                val listOfValues = (param2 as ImmutableList.Builder<Any?>).build()
                val trackedFiles = strictDayProvider.collector
                val connectivity = trackedFiles.engine
                val dispatcher = trackedFiles.queueTracker
                dispatcher.periodQueue = ImmutableList.copyOf(listOfValues)
                if (listOfValues.isNotEmpty()) {
                    dispatcher.playingPeriod = listOfValues[0] as CollectionSizes
                    val lastString = param3 as CollectionSizes
                    dispatcher.readingPeriod = lastString
                }
                val myScope = dispatcher.currentPeriod
                // As in type 1, the lookup runs only when no current period exists and depends on
                // the queue and playing period set just above.
                if (myScope == null) {
                    dispatcher.currentPeriod = AdSessionContext.findCurrentEnginePeriod(
                        connectivity,
                        dispatcher.periodQueue as ImmutableList<*>?,
                        dispatcher.playingPeriod as CollectionSizes?,
                        dispatcher.timelinePeriod as EnginePeriod?
                    )
                }
                // The engine timelines are refreshed last, after the queue and periods are
                // assigned.
                dispatcher.updateEngineTimelines((connectivity as EngineCore).currentTimeline())
            }
            13 -> {
                val info2 = param1 as MultiHolder
                val locationData = param2 as Pair<*, *>
                // The collector is reached through the holder's secondary value and its listener.
                // The pair supplies the index as its first value and the period key as its second.
                val baseModel = (info2.secondary as PlayerWrapper).listener as EngineEventCollector
                baseModel.dispatch(locationData.first as Int, locationData.second as CollectionSizes, param3 as EventPayload)
            }
            14 -> {
                // From here to the end, each branch only casts its three parameters and passes
                // them in order to one static call. A parameter of the wrong type throws
                // ClassCastException before the call is made.
                val source = param1 as com.applovin.impl.adview.a_2
                val ip = param2 as String
                val pojso = param3 as String
                com.applovin.impl.adview.a_2.n(source, ip, pojso)
            }
            15 -> {
                val attemp = param1 as com.applovin.impl.sdk.network.b_2
                val url = param2 as com.applovin.impl.sdk.network.d_2
                val listener = param3 as AppLovinPostbackListener
                com.applovin.impl.sdk.network.b_2.f(attemp, url, listener)
            }
            16 -> {
                val wrapper = param1 as AFa1aSDK
                val context = param2 as Context
                val idPair = param3 as Intent
                AFa1aSDK_2.a(wrapper, context, idPair)
            }
            17 -> {
                val mem = param1 as CustomTabLoginMethodHandler_2
                val colName = param2 as LoginClient.Request
                val blob = param3 as Bundle
                // k runs before p. On FacebookException, p is called with a null bundle and the
                // caught exception.
                try {
                    mem.k(colName, blob)
                    // p receives the original bundle and a null error only when k has returned
                    // without throwing.
                    mem.p(colName, blob, null)
                } catch (ex: FacebookException) {
                    mem.p(colName, null, ex)
                }
            }
            18 -> {
                val isRadio = param1 as NativeAppLoginMethodHandler_2
                val runnableInput = param2 as LoginClient.Request
                val fingerprint = param3 as Bundle

                // k runs before t. FacebookServiceException and FacebookException are reported through p
                // with different arguments.
                try {
                    isRadio.k(runnableInput, fingerprint)
                    isRadio.t(runnableInput, fingerprint)
                } catch (ex: FacebookServiceException) {
                    val req = ex.requestError
                    isRadio.p(runnableInput, req.errorType, req.errorMessage, req.errorCode.toString())
                } catch (ex: FacebookException) {
                    // Other Facebook errors pass only the exception message, with nulls for the
                    // type and code.
                    isRadio.p(runnableInput, null, ex.message, null)
                }
            }
            19 -> {
                val strategy = param1 as ck_2
                val key = param2 as LevelPlayAdError
                val out = param3 as LevelPlayAdInfo
                // The error comes before the ad info in the argument order, matching the casts
                // above.
                ck_2.r(strategy, key, out)
            }
            20 -> {
                val imp = param1 as ck_2
                val cls = param2 as Activity
                val pointer = param3 as String
                ck_2.b(imp, cls, pointer)
            }
            21 -> {
                val callback = param1 as j4_2
                val deflaterOutput = param2 as String
                val sink = param3 as j4_2.d_2
                // The call goes through the nested c of j4_2, with the string and the d_2 value
                // passed unchanged.
                j4_2.c.c(callback, deflaterOutput, sink)
            }
            22 -> {
                val jsonObject = param1 as IronSourceError
                val doFooDoodle = param2 as lk_2
                val suffixSettings = param3 as LevelPlayAdInfo

                // Here the error is passed first and the lk_2 instance second, unlike type 23,
                // where the instance leads.
                lk_2.q(jsonObject, doFooDoodle, suffixSettings)
            }
            23 -> {
                val _settings = param1 as lk_2
                val serviceIntent = param2 as String
                val configurator = param3 as Activity
                lk_2.i(_settings, serviceIntent, configurator)
            }
            24 -> {
                val ts = param1 as Context
                val bounds = param2 as LevelPlayInitRequest
                val longest = param3 as LevelPlayInitListener
                // The context, init request and listener are forwarded in the order they were
                // cast.
                nk_2.d(ts, bounds, longest)
            }
            25 -> {
                val deletedEvents = param1 as InitRequest
                val launcher = param2 as Context
                val builder = param3 as InitListener
                pi_2.c(deletedEvents, launcher, builder)
            }
            26 -> {
                val header = param1 as q5_2
                val getter = param2 as View
                val setter = param3 as FrameLayout.LayoutParams
                // The view and its layout params are passed together, so the call receives both at
                // once.
                q5_2.G(header, getter, setter)
            }
            27 -> {
                val milli = param1 as w4_2
                val initLoggerError = param2 as ImpressionDataListener
                val expectedChecksum = param3 as ImpressionData
                w4_2.b(milli, initLoggerError, expectedChecksum)
            }
            28 -> {
                val combo = param1 as w6_2
                val floor = param2 as mi
                val extras = param3 as jf
                w6_2.b(combo, floor, extras)
            }
            else -> {
                // Reached for every task type not handled above, so an unexpected type ends in
                // casts to these three types and throws if they do not match.
                val alarm = param1 as wl_2
                val owner = param2 as AdapterNativeAdData
                val adViewBinder = param3 as AdapterNativeAdViewBinder

                wl_2.Q(alarm, owner, adViewBinder)
            }
        }
    }
}
