/*
 * Packs a target object and an integer kind into a Runnable whose run() picks one action by kind
 * and casts target to the type that action expects. Kinds 0 to 28 each have their own branch, and
 * any other kind treats target as a WebView. A target that does not match its kind therefore fails
 * with ClassCastException when run, not when constructed. Most branches hand the target to a
 * single call, while kinds 14, 16 and 19 do their work inline.
 */
package com.my.tracker.obfuscated

import android.app.Activity
import android.os.Trace
import android.webkit.WebView

import com.google.android.material.carousel.CarouselLayoutManager
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.A2_2
import com.inmobi.media.C1_2
import com.inmobi.media.G0_2
import com.inmobi.media.N_2
import com.inmobi.media.Q3_2
import com.inmobi.media.S1_2
import com.my.tracker.recsys.OfferRequest
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer

import db.DbTask
import emoji.FontMetadataLoader
import filters.ViewFilter
import guard.CrashGuard
import jobs.ScheduledJob
import metadata.EmojiMetadata
import pending.PendingAction
import pending.PendingCallback
import support.FontFiles
import support.MetadataParser
import support.TraceHelper
import tasks.QueuedTask
import tracing.TraceSupport
import typeface.TypefaceSupport
import ui.ActivityViews
import views.ViewListeners
import views.ViewRegistry
import views.ViewScanner
import views.ViewTree

class RunnableDispatch(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> p_2.l(target as p_2)
            1 -> OfferRequest.c(target as OfferRequest)
            2 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            3 -> BiddingBaseManager.c(target as BiddingBaseManager)
            4 -> ShowOperationState.a(target as ShowOperationState)
            5 -> BannerView.a(target as BannerView)
            6 -> ScarBannerContainer.a(target as ScarBannerContainer)
            7 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            8 -> com.vungle.ads.l.b(target as com.vungle.ads.internal.executor.e_2)
            9 -> com.vungle.ads.q_2.b(target as com.vungle.ads.q_2)
            10 -> com.vungle.ads.internal.load.c_2.a(target as com.vungle.ads.internal.load.c_2)
            11 -> com.vungle.ads.internal.util.a_2.a(target as com.vungle.ads.internal.util.a_2)
            12 -> (target as QueuedTask).run()
            13 -> DbTask.execute(target as DbTask)
            14 -> {
                val holder = target as PendingAction
                // The held action runs at most once, because it is set to null after running, so a
                // later run with the same holder does nothing.
                val action = holder.action
                if (action != null) {
                    action.run()
                    holder.action = null
                }
            }
            15 -> PendingCallback.dispatch(target as PendingCallback)
            16 -> {
                // Attaches listeners to the text-bearing views under the activity's root view.
                val scanner = target as ViewScanner
                // While CrashGuard reports ViewScanner as disabled, the scan is skipped entirely.
                // Otherwise, a Throwable escaping the body is handed to CrashGuard.handleThrowable
                // instead of propagating.
                if (!CrashGuard.isDisabled(ViewScanner::class.java)) {
                    try {
                        val reference = scanner.activityReference
                        // An Exception thrown here ends the scan silently with nothing reported.
                        // Only other throwables, or a failure reading activityReference, reach
                        // CrashGuard.
                        try {
                            // The activity is read from the reference twice, and the root view and
                            // both reads must be non-null; once the activity is gone, nothing is
                            // scanned.
                            val rootView = ActivityViews.rootViewOf(reference.get() as Activity?)
                            val activity = reference.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (view in ViewTree.collectViews(rootView)) {
                                    // Excluded views are skipped before their text is read.
                                    if (ViewFilter.isExcluded(view)) {
                                        continue
                                    }
                                    val text = ViewTree.textOf(view)
                                    // Only text of 1 to 300 characters qualifies, so empty text
                                    // and a 301-character label are both passed over.
                                    if (text.length > 0 && text.length <= 300) {
                                        val trackedViews = ViewRegistry.trackedViews
                                        val localClassName = activity.localClassName
                                        ViewListeners.attach(view, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ViewScanner::class.java, e)
                    }
                }
            }
            17 -> ScheduledJob.execute(target as ScheduledJob)
            18 -> (target as CarouselLayoutManager).v0()
            19 -> {
                // Loads the font, builds its metadata and reports the result or the failure to the callback.
                val loader = target as FontMetadataLoader
                // With no callback registered there is no one to report to, so run returns before
                // fetching the font and without calling cleanUp.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val font = loader.fetchFont()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any nonzero result code, 2 included, becomes a RuntimeException naming the
                    // code, which the outer catch reports through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadata = try {
                        val traceVersion = TraceSupport.version
                        // Each section begun below is ended on every path. On success, the
                        // endSection after each block ends it. On failure, each catch ends its own
                        // section and rethrows, so the enclosing catch ends the outer one and the
                        // begin and end calls stay paired.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.context
                        val fonts = arrayOf(font)
                        val typefaceImpl = TypefaceSupport.impl
                        TraceHelper.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceSupport.impl.create(context, fonts, 0)
                        } catch (e: Throwable) {
                            Trace.endSection()
                            throw e
                        }
                        Trace.endSection()
                        val buffer = FontFiles.map(loader.context, font.uri)
                        // A missing file buffer or a null typeface fails inside the outer section
                        // only, so just the outer catch ends a section.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        val created = try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            // The metadata pairs the created typeface with what MetadataParser
                            // reads from the mapped font file.
                            EmojiMetadata(typeface, MetadataParser.parse(buffer))
                        } catch (e: Throwable) {
                            val sectionVersion = TraceSupport.version
                            Trace.endSection()
                            throw e
                        }
                        Trace.endSection()
                        created
                    } catch (e: Throwable) {
                        val traceVersion = TraceSupport.version
                        Trace.endSection()
                        throw e
                    }
                    Trace.endSection()
                    // The callback is read again under the lock, so a callback cleared since the
                    // first check receives nothing.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(metadata)
                    }
                    // cleanUp follows the callback on both the success and the failure path, but
                    // not the early return above.
                    loader.cleanUp()
                } catch (e: Throwable) {
                    // Failures from fetching, typeface creation, file mapping or parsing all
                    // arrive here and go to onFailed under the same lock.
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(e)
                    }
                    loader.cleanUp()
                }
            }
            20 -> (target as Runnable).run()
            21 -> InMobiAudio.a(target as InMobiAudio)
            22 -> A2_2.a(target as A2_2)
            23 -> C1_2.a(target as C1_2)
            24 -> G0_2.a(target as G0_2)
            25 -> N_2.a(target as N_2)
            26 -> com.inmobi.media.P_2.b(target as com.inmobi.media.d_2)
            27 -> com.inmobi.media.P_2.a(target as com.inmobi.media.c_2)
            28 -> Q3_2.a(target as Q3_2)
            else -> S1_2.a(target as WebView)
        }
    }
}
