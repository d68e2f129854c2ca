/*
 * Holds one payload object tagged by an integer kind and implements many unrelated callback
 * interfaces. Each callback casts payload to the type it needs, so an instance answers only the
 * callbacks that match what it was built with. Constructors fill payload with an empty list, map
 * or deque, application meta-data, audio attributes, an install referrer client, input content
 * info, or any object the caller passes. The cue methods treat payload as a list of timed cues
 * sorted by start time. addCues inserts into that list, and the other cue methods query or trim it
 * through indexAfter.
 */
package app.ads.parser

import accessibility.ViewCommand
import adload.AdKey
import app.ads.interstitial.AdLoadListener
import ads.LoadedAd
import android.content.ClipDescription
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.media.AudioAttributes
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import audio.Api29
import audio.Api32
import audio.AudioAttributesSpec
import cache.AdCache
import cameracallback.CallbackRunnable
import cameracallback.CameraLogger
import cameraengine.CloseTask
import check.Checks
import collect.ArrayFrozenList
import collect.FrozenList
import collect.Lists
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.JsonIOException
import com.otaliastudios.cameraview.CameraView
import compat.EventInfo
import compat.TaggedValue
import coordinator.ChildLayoutParams
import crashshield.CrashShield
import cueresolver.CuesResolver
import cues.TimedCues
import errors.ErrorHandler
import events.EventListener
import factory.ObjectFactory
import fragments.FragmentRecord
import fragments.MessageListener
import inputcontent.InputContentInfoApi25
import lifecycle.LoadState
import loader.LoadCallback
import loader.Loadable
import loader.Loader
import loading.LoadTask
import logging.AdLogger
import modelload.DataLoader
import modelload.LoaderFactory
import modelload.LoaderRegistry
import modelload.ResourceDataLoader
import pager.PagerAccessibility
import period.MergingPeriod
import platform.Versions
import pool.PooledItem
import referrer.ReferrerCallback
import request.LoadRequest
import retry.RetryAction
import source.LoaderCallback
import source.SequenceableLoader
import source.TrackGroups
import state.StateListener
import tasks.RunnableTask
import tracks.TrackGroup
import viewcompat.InsetsListener
import viewcompat.WindowInsetsWrapper
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.util.ArrayDeque
import java.util.ConcurrentModificationException
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * Multi-purpose holder; [kind] selects what [payload] holds and which callbacks apply.
 */
class TaggedHolder : AdCloseListener, InterstitialListener, InsetsListener, ObjectFactory, LoaderCallback,
    AdLoadListener, CuesResolver, OnSuccessListener<Void?>, EventListener, LoadCallback, LoaderFactory,
    InstallReferrerStateListener, MessageListener, ViewCommand {

    /**
     * Set once by whichever constructor runs. Besides choosing the constructor's payload, it is
     * only read by toString, where kind 27 adds the fragment record to the text.
     */
    @JvmField
    val kind: Int

    /**
     * Every override casts this to a fixed type without checking kind, so calling a callback that
     * does not match the stored object throws ClassCastException.
     */
    @JvmField
    var payload: Any? = null

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Kind 3 stores the application's meta-data bundle, or Bundle.EMPTY when the app declares
     * none, so readSessionsEnabled never sees null. Any other kind keeps the application context
     * rather than the passed context.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                val metaData = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                ).metaData
                payload = metaData ?: Bundle.EMPTY
            }

            else -> {
                payload = context.applicationContext
            }
        }
    }

    /**
     * Always kind 23. The capture policy is applied only from SDK 29 and spatialization behavior
     * only from SDK 32, so on older devices those two fields of spec are dropped before the
     * attributes are built.
     */
    constructor(spec: AudioAttributesSpec) {
        kind = 23
        val builder = AudioAttributes.Builder().setContentType(spec.contentType).setFlags(spec.flags)
            .setUsage(spec.usage)
        val sdkInt = Versions.SDK_INT
        if (sdkInt >= 29) {
            Api29.setAllowedCapturePolicy(builder, spec.allowedCapturePolicy)
        }
        if (sdkInt >= 32) {
            Api32.setSpatializationBehavior(builder, spec.spatializationBehavior)
        }
        payload = builder.build()
    }

    /**
     * Always kind 25. Only the client is kept, as payload for onInstallReferrerSetupFinished.
     */
    constructor(referrerClient: InstallReferrerClient, callback: ReferrerCallback?) {
        kind = 25
        payload = referrerClient
    }

    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 18
        // From SDK 25 the platform-backed wrapper is used; below that the three values are kept in
        // a TaggedValue tagged 8.
        payload = if (Build.VERSION.SDK_INT >= 25) {
            InputContentInfoApi25(contentUri, description, linkUri)
        } else {
            TaggedValue(8, contentUri, description, linkUri)
        }
    }

    /**
     * Kinds 12, 24 and 26 get an empty ArrayList, HashMap or ArrayDeque; any other kind leaves
     * payload null until it is assigned directly.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> payload = ArrayList<Any?>()
            24 -> payload = HashMap<Any?, Any?>()
            26 -> payload = ArrayDeque<Any?>(0)
            else -> {}
        }
    }

    /**
     * The view is hidden only when it is still attached to a parent, but the listener is told
     * state 0 either way.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (payload as StateListener).onStateChanged(0)
    }

    /**
     * Each prepared child period calls this once; the decrement lets only the last call go on. It
     * then concatenates every period's track groups in period order: periods with 2 and 3 groups
     * give an array of 5, with slots 0-1 from the first and 2-4 from the second. Only then is the
     * merged period reported as prepared.
     */
    fun buildTrackGroups() {
        val mergingPeriod = payload as MergingPeriod
        if (--mergingPeriod.pendingChildPrepareCount > 0) {
            return
        }
        var totalTrackGroupCount = 0
        for (period in mergingPeriod.periods) {
            period.assertPrepared()
            totalTrackGroupCount += period.trackGroups.length
        }
        val trackGroupArray = arrayOfNulls<TrackGroup>(totalTrackGroupCount)
        var trackGroupIndex = 0
        for (period in mergingPeriod.periods) {
            period.assertPrepared()
            val periodTrackGroupCount = period.trackGroups.length
            var j = 0
            while (j < periodTrackGroupCount) {
                period.assertPrepared()
                trackGroupArray[trackGroupIndex] = period.trackGroups.get(j)
                j++
                trackGroupIndex++
            }
        }
        mergingPeriod.trackGroups = TrackGroups(trackGroupArray)
        mergingPeriod.callback.onPrepared(mergingPeriod)
    }

    /**
     * Synchronized so that concurrent recycling does not corrupt the deque. key and value are
     * cleared first so that a pooled item keeps no references while it waits for reuse. payload
     * must be the deque made for kind 26.
     */
    @Synchronized
    fun recycle(item: PooledItem) {
        item.key = null
        item.value = null
        @Suppress("UNCHECKED_CAST")
        (payload as ArrayDeque<Any?>).offer(item)
    }

    /**
     * Sends the banner's closedByUser tracking URLs first, then notifies the close handler only if
     * a listener holder is set.
     */
    override fun onClosed(context: Context) {
        val controller = payload as NativeAdController
        val urls = controller.banner.stats.getUrls("closedByUser")
        TrackingSender.sendAll(controller.context, urls)
        val holder = controller.listenerHolder
        if (holder != null) {
            (holder.value as AdCloseHandler).onClose()
        }
    }

    /**
     * Inserts after the last cue whose start is at or before the new start, which keeps the list
     * sorted and equal starts in arrival order. The result is true only if the new cues cover
     * currentPositionUs and no cue that starts later has already begun. Example: starts [0, 5],
     * position 6, adding start 3 with no end: 5 is after 3 but not after 6, so the result becomes
     * false, and the list becomes [0, 3, 5].
     */
    override fun addCues(timedCues: TimedCues, currentPositionUs: Long): Boolean {
        val startTimeUs = timedCues.startTimeUs
        Checks.checkArgument(startTimeUs != TIME_UNSET)
        var cuesAreActive: Boolean
        if (startTimeUs <= currentPositionUs) {
            val endTimeUs = timedCues.endTimeUs
            cuesAreActive = endTimeUs == TIME_UNSET || currentPositionUs < endTimeUs
        } else {
            cuesAreActive = false
        }
        @Suppress("UNCHECKED_CAST")
        val cuesList = payload as ArrayList<TimedCues>
        for (i in cuesList.size - 1 downTo 0) {
            if (startTimeUs >= cuesList[i].startTimeUs) {
                cuesList.add(i + 1, timedCues)
                return cuesAreActive
            }
            if (cuesList[i].startTimeUs <= currentPositionUs) {
                cuesAreActive = false
            }
        }
        cuesList.add(0, timedCues)
        return cuesAreActive
    }

    /**
     * Returns TIME_UNSET when the list is empty or timeUs is before the first start. Otherwise it
     * returns the latest start or end time at or before timeUs. Example: cues 0-4 and 10-open,
     * timeUs 7 gives 4, because the first cue has ended; timeUs 3 gives 0, because that cue is
     * still running; timeUs 10 gives 10.
     */
    override fun getPreviousCueChangeTime(timeUs: Long): Long {
        @Suppress("UNCHECKED_CAST")
        val cuesList = payload as ArrayList<TimedCues>
        if (!cuesList.isEmpty() && timeUs >= cuesList[0].startTimeUs) {
            for (i in 1 until cuesList.size) {
                val nextStartTimeUs = cuesList[i].startTimeUs
                if (timeUs == nextStartTimeUs) {
                    return nextStartTimeUs
                }
                if (timeUs < nextStartTimeUs) {
                    val previous = cuesList[i - 1]
                    val endTimeUs = previous.endTimeUs
                    return if (endTimeUs == TIME_UNSET || endTimeUs > timeUs) previous.startTimeUs else endTimeUs
                }
            }
            val last = Lists.last(cuesList) as TimedCues
            val endTimeUs = last.endTimeUs
            return if (endTimeUs == TIME_UNSET || timeUs < endTimeUs) last.startTimeUs else endTimeUs
        }
        return TIME_UNSET
    }

    /**
     * Drops every stored cue; the list object itself is kept for later inserts.
     */
    override fun clear() {
        (payload as ArrayList<*>).clear()
    }

    /**
     * Builds an empty EnumMap from a parameterized type such as EnumMap<Color, String>, keyed by
     * the first type argument's class. It throws JsonIOException when the type has no type
     * arguments or its first argument is not a plain class.
     */
    override fun construct(): Any {
        val type = payload as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(elementType as Class<Nothing>)
    }

    /**
     * Returns the first start or end time after timeUs, or Long.MIN_VALUE, not TIME_UNSET, when
     * nothing follows. Example: cues 0-4 and 10-open: timeUs 2 gives 4, the earlier end; timeUs 5
     * gives 10, because the first cue ended at or before 5. An end at or past the next start is
     * ignored in favour of that start.
     */
    override fun getNextCueChangeTime(timeUs: Long): Long {
        @Suppress("UNCHECKED_CAST")
        val cuesList = payload as ArrayList<TimedCues>
        if (cuesList.isEmpty()) {
            return Long.MIN_VALUE
        }
        if (timeUs < cuesList[0].startTimeUs) {
            return cuesList[0].startTimeUs
        }
        for (i in 1 until cuesList.size) {
            val next = cuesList[i]
            if (timeUs < next.startTimeUs) {
                val previousEndTimeUs = cuesList[i - 1].endTimeUs
                val nextStartTimeUs = next.startTimeUs
                return if (previousEndTimeUs == TIME_UNSET || previousEndTimeUs <= timeUs || previousEndTimeUs >= nextStartTimeUs) {
                    nextStartTimeUs
                } else {
                    previousEndTimeUs
                }
            }
        }
        val lastEndTimeUs = (Lists.last(cuesList) as TimedCues).endTimeUs
        return if (lastEndTimeUs != TIME_UNSET && timeUs < lastEndTimeUs) lastEndTimeUs else Long.MIN_VALUE
    }

    /**
     * Forwards the request with the merged period as the source, not the child that asked.
     */
    override fun onContinueLoadingRequested(source: SequenceableLoader) {
        val mergingPeriod = payload as MergingPeriod
        mergingPeriod.callback.onContinueLoadingRequested(mergingPeriod)
    }

    /**
     * Reuses the registry's Uri-to-AssetFileDescriptor loader and wraps it with the stored
     * resources.
     */
    override fun build(registry: LoaderRegistry): DataLoader {
        val uriLoader = registry.build(Uri::class.java, AssetFileDescriptor::class.java)
        val resources = payload as Resources
        return ResourceDataLoader(resources, uriLoader)
    }

    /**
     * Work is done only when the incoming insets differ from the ones this method last stored on
     * the layout; otherwise they are returned untouched. Drawing is turned on when there is a
     * positive top inset or the layout has a background. Children are offered the insets only if
     * nothing has consumed them yet, and the layout is re-laid out after any change.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val layout = payload as CoordinatorLayout
        var result = insets
        if (!Objects.equals(layout.p, insets)) {
            layout.p = insets
            val drawStatusBarBackground = insets.topInset() > 0
            layout.q = drawStatusBarBackground
            layout.setWillNotDraw(!drawStatusBarBackground && layout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    // Each behavior of a child that fits system windows gets the insets; the loop
                    // stops once they are consumed, so later children are not checked.
                    val behavior = if (child.fitsSystemWindows) (child.layoutParams as ChildLayoutParams).behavior else null
                    if (behavior != null) {
                        result = behavior.onApplyWindowInsets(layout, child, result)
                        if (result.impl.isConsumed()) {
                            break
                        }
                    }
                }
            }
            layout.requestLayout()
        }
        return result
    }

    /**
     * Closes any previous display before replacing it, so only one display is open at a time. The
     * new display is attached to the view only while the engine is active.
     */
    override fun onShown(banner: Banner, view: View) {
        AdLogger.log(null, "InterstitialAdImagineEngine\$InterstitialImageListener: Ad shown, banner Id = " + banner.id)
        val engine = payload as InterstitialEngine
        val display = engine.display
        display?.close()
        val currentBanner = engine.banner
        val content = currentBanner.content
        val newDisplay = AdDisplay(content, currentBanner.stats, true)
        engine.display = newDisplay
        newDisplay.onShownCallback = DisplayAction(0, engine, view)
        if (engine.isActive) {
            newDisplay.attach(view)
        }
        AdLogger.log(null, "InterstitialAdImagineEngine: Ad shown, banner Id = " + banner.id)
    }

    /**
     * The event itself is ignored; any event just runs the stored task.
     */
    override fun onEvent(event: EventInfo) {
        (payload as RunnableTask).run()
    }

    /**
     * Hands the error to the task's handler and never asks the loader to retry, whatever the error
     * count.
     */
    override fun onLoadError(
        loadable: Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): RetryAction {
        ((payload as LoadTask).errorHandler as ErrorHandler).handleError(error)
        return Loader.NO_RETRY
    }

    /**
     * The banner passed in is not used; the failure is reported against the engine's own banner.
     * The listener is notified before the engine is dismissed.
     */
    override fun onFailed(banner: Banner, reason: String, code: Int, context: Context) {
        val engine = payload as InterstitialEngine
        ErrorReporter().report(engine.banner, 1, context)
        engine.listener.onAdFailed()
        engine.dismiss()
    }

    /**
     * Reads the flag under LoadState.LOCK. If loading has not been initialized, the task gets an
     * IOException wrapping a ConcurrentModificationException instead of being completed.
     */
    override fun onLoadCompleted(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val task = payload as LoadTask
        val initialized = synchronized(LoadState.LOCK) {
            LoadState.initialized
        }
        if (!initialized) {
            val error = IOException(ConcurrentModificationException())
            (task.errorHandler as ErrorHandler).handleError(error)
        } else {
            task.complete()
        }
    }

    /**
     * Sends the closedByUser tracking URLs before dismissing the engine; this is the same flow as
     * onClosedByUser.
     */
    override fun onDismissed(banner: Banner, context: Context) {
        val engine: BaseAdEngine = payload as InterstitialEngine
        TrackingSender.sendAll(context, banner.stats.getUrls("closedByUser"))
        engine.dismiss()
    }

    override fun onMessage(message: String) {
        (payload as RunnableTask).run()
    }

    /**
     * Stores the loaded ad in the cache map under the request key's id; a later load with the same
     * id replaces the earlier entry.
     */
    override fun onAdLoaded() {
        val request = payload as LoadRequest
        @Suppress("UNCHECKED_CAST")
        ((request.cache as AdCache).entries as ConcurrentHashMap<Any?, Any?>).put(
            (request.key as AdKey).id,
            request.ad as LoadedAd
        )
    }

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Does nothing if CrashShield already flags this object, and any throwable is passed to
     * CrashShield instead of propagating. On code 0, the referrer is saved only when it contains
     * "fb" or "facebook", and the updated flag is set either way. On code 2, only the flag is set.
     * Other codes, or a RemoteException while reading the referrer, leave the preferences
     * untouched.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            if (responseCode == 0) {
                val referrerDetails: ReferrerDetails = try {
                    (payload as InstallReferrerClient).installReferrer
                } catch (e: RemoteException) {
                    return
                }
                val referrerUrl = referrerDetails.installReferrer
                if (referrerUrl != null && (referrerUrl.contains("fb") || referrerUrl.contains("facebook"))) {
                    FacebookSdk.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("install_referrer", referrerUrl).apply()
                }
                FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            } else if (responseCode == 2) {
                FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }

    /**
     * Logs the close and posts the callback runnable to the camera view's l_2 rather than running
     * it on the calling thread.
     */
    override fun onSuccess(result: Void?) {
        val callbacks = (payload as CloseTask).callbackHandler
        (callbacks.logger as CameraLogger).log(1, "dispatchOnCameraClosed")
        (callbacks.cameraView as CameraView).l_2.post(CallbackRunnable(callbacks, 5, 0.toByte()))
    }

    /**
     * The target page is one before the current item of the view passed in, and it is applied to
     * the pager held by payload. The action reports success even when no page change happens.
     */
    override fun perform(view: View): Boolean {
        val targetItem = (view as ViewPager2).currentItem - 1
        val viewPager = (payload as PagerAccessibility).viewPager as ViewPager2
        if (viewPager.t) {
            viewPager.d(targetItem, true)
        }
        return true
    }

    override fun onClosedByUser(banner: Banner, context: Context) {
        val engine: BaseAdEngine = payload as InterstitialEngine
        TrackingSender.sendAll(context, banner.stats.getUrls("closedByUser"))
        engine.dismiss()
    }

    /**
     * Cancellation is ignored; the load task gets neither a completion nor an error.
     */
    override fun onLoadCanceled(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {}

    override fun toString(): String {
        return when (kind) {
            27 -> super.toString() + "{fragment=" + (payload as FragmentRecord) + "}"
            else -> super.toString()
        }
    }

    override fun onEventIgnored(event: EventInfo) {}

    /**
     * Removes every cue that starts at or before timeUs, except that the last of them is kept if
     * it has no end or ends at or after timeUs. Example: cues 0-4 and 10-open, timeUs 12: the cue
     * at 10 is still open, so only 0-4 goes. With timeUs 5, 0-4 has ended and is removed.
     */
    override fun discardCuesBeforeTimeUs(timeUs: Long) {
        val index = indexAfter(timeUs)
        if (index == 0) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cuesList = payload as ArrayList<TimedCues>
        val endTimeUs = cuesList[index - 1].endTimeUs
        cuesList.subList(0, if (endTimeUs == TIME_UNSET || endTimeUs >= timeUs) index - 1 else index).clear()
    }

    /**
     * Linear scan for the first cue starting strictly after timeUs; it returns the list size when
     * none does, and 0 when the list is empty.
     */
    fun indexAfter(timeUs: Long): Int {
        var i = 0
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val cuesList = payload as ArrayList<TimedCues>
            if (i >= cuesList.size) {
                return cuesList.size
            }
            if (timeUs < cuesList[i].startTimeUs) {
                return i
            }
            i++
        }
    }

    /**
     * Returns null when the key is absent, so callers can tell "not set" apart from an explicit
     * false.
     */
    fun readSessionsEnabled(): Boolean? {
        val bundle: BaseBundle = payload as Bundle
        return if (bundle.containsKey("firebase_sessions_enabled")) {
            java.lang.Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"))
        } else {
            null
        }
    }

    /**
     * The candidate is the last cue starting at or before timeUs. It is returned only if it has no
     * end or ends after timeUs, so with cues 0-4, timeUs 4 gives an empty list.
     */
    override fun getCuesAtTime(timeUs: Long): FrozenList {
        var index = indexAfter(timeUs)
        if (index == 0) {
            return ArrayFrozenList.EMPTY
        }
        @Suppress("UNCHECKED_CAST")
        val cuesList = payload as ArrayList<TimedCues>
        index--
        val timedCues = cuesList[index]
        val endTimeUs = timedCues.endTimeUs
        return if (endTimeUs != TIME_UNSET && timeUs >= endTimeUs) {
            ArrayFrozenList.EMPTY
        } else {
            timedCues.cues
        }
    }

    companion object {
        /** Marker for an unset time. */
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * Volatile so that a holder assigned on one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: TaggedHolder? = null

        /**
         * addRequestProperty adds rather than replaces, so a key with several values is sent as
         * several header entries.
         */
        @JvmStatic
        fun addRequestProperties(connection: HttpURLConnection, headers: Map<String, List<String>>) {
            for ((key, values) in headers) {
                for (value in values) {
                    connection.addRequestProperty(key, value)
                }
            }
        }

        /**
         * Wraps collection item info for a grid cell as kind 17, always with the heading flag
         * false.
         */
        @JvmStatic
        fun create(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean): TaggedHolder {
            return TaggedHolder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
                17
            )
        }
    }
}
