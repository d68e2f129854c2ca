/*
 * Forwards callbacks from several SDKs and UI components through one class, where each instance's
 * kind picks its role and target holds the object it acts on. Every callback casts target to the
 * type it expects, so an instance only works for the callbacks that match how it was built, and a
 * mismatch throws ClassCastException. For the interstitial promo engine, onShown starts
 * viewability tracking, onProgressChanged sends progress stats, and onVideoCompleted swaps in an
 * end card with a fresh kind-3 instance. Other instances pass Mintegral and Pangle events to
 * callbacks, store loaded ads by placement, peek ID3 tags and update a reel fragment.
 */
package app.ads.listener

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.accessibility.NodeInfo
import app.accessibility.NodeProviderApi26
import app.accessibility.NodeProviderLegacy
import app.ads.cache.AdLoadListener
import app.ads.cache.AdRequest
import app.ads.fullscreen.FullscreenAdWrapper
import app.ads.loader.AdLoadTask
import app.ads.mintegral.MintegralInterstitialAd
import app.ads.nativead.NativeAdWrapper
import app.ads.network.AdNetwork
import app.ads.pangle.PangleAppOpenAd
import app.ads.promo.AdEngine
import app.ads.promo.Banner
import app.ads.promo.ClickHandler
import app.ads.promo.ErrorEvent
import app.ads.promo.FriendlyObstruction
import app.ads.promo.HtmlBanner
import app.ads.promo.HtmlBannerView
import app.ads.promo.InterstitialPromoBanner
import app.ads.promo.InterstitialPromoEngine
import app.ads.promo.MraidBannerView
import app.ads.promo.NativeAdEngine
import app.ads.promo.OmidSession
import app.ads.promo.ParamsBuilder
import app.ads.promo.ProgressStat
import app.ads.promo.PromoBanner
import app.ads.promo.PromoCallback
import app.ads.promo.PromoStyleBanner
import app.ads.promo.PromoStyleView
import app.ads.promo.PromoViewListener
import app.ads.promo.PromoViewPresenter
import app.ads.promo.StatSender
import app.ads.promo.ViewabilityTracker
import app.ads.promo.WebBannerView
import app.ads.promo.WebViewListener
import app.ads.reward.Reward
import app.ads.store.AdStore
import androidx.media3.common.C
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException as SessionError
import androidx.media3.common.util.ParsableByteArray as ParsableBytes
import com.bumptech.glide.load.model.ModelLoader as Loader
import com.bumptech.glide.load.model.ModelLoaderFactory as LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.bumptech.glide.load.model.ResourceLoader as ResourceUriLoader
import androidx.media3.decoder.CryptoConfig
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher as DrmEventDispatcher
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException as DrmSessionError
import app.media.player.MediaPlayerState
import app.media.player.PlayerListener
import app.media.source.SourceListener
import app.media.time.TimeSync
import app.misc.Registry
import app.player.ProgressCallback
import app.text.StringUtils
import app.types.ClassId
import app.types.descriptors.ClassInfo
import app.types.descriptors.ClassifierInfo
import app.types.graph.Neighbors
import app.types.java.JavaScopeProvider
import app.types.metadata.JvmMetadataVersion
import app.types.model.TypeRef
import app.types.scope.StaticScope
import app.ui.base.BaseBindingFragment
import app.ui.binding.ReelItemBinding
import app.util.ValueHolder
import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelItemFragment
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import androidx.media3.common.Metadata
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.iab.omid.library.corpmailru.adsession.CreativeType
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import encoding.Logger
import encoding.ViewUtils
import unnamed.InstanceProvider
import java.io.EOFException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared callback object; [kind] selects the role a given instance plays and
 * [target] holds the object it works on.
 */
open class AdEventListener : PAGAppOpenAdInteractionListener, WebViewListener, PromoViewListener, InstanceProvider,
    AdLoadListener, PlayerListener, Neighbors, SourceListener, Continuation<Any?, Any?>, LoaderFactory<Int, ParcelFileDescriptor>,
    NewInterstitialListener, ProgressCallback {

    /**
     * Read by the when branches below: 3 selects the interstitial branch of onWebViewLoaded, 9 the
     * native-ad branch of onAdLoaded, and the one-argument constructor also uses kind to choose
     * its initial target.
     */
    @JvmField
    val kind: Int

    /**
     * Each callback casts this to its own expected type; it stays null unless a constructor sets
     * it, and casting null to a non-null type fails.
     */
    @JvmField
    var target: Any? = null

    /**
     * Only kind is recorded here, and target stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind at 21 and takes a snapshot of the builder's params: because the map is copied
     * first, later changes to the builder do not show through target, and the unmodifiable wrapper
     * rejects writes.
     */
    constructor(builder: ParamsBuilder) {
        kind = 21
        target = Collections.unmodifiableMap(HashMap(builder.params as HashMap<Any?, Any?>))
    }

    /**
     * Creates a fresh target for each kind: 10 a Registry, 15 a node provider holding this
     * instance (the API 26 variant from SDK 26 on), 24 a 10-byte ParsableBytes as peekId3Data
     * needs for one tag header, 26 an insertion-ordered LinkedHashMap, anything else a
     * SparseArray.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            10 -> Registry()
            15 -> if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderLegacy(this)
            24 -> ParsableBytes(10)
            26 -> LinkedHashMap<Any?, Any?>()
            else -> SparseArray<Any?>()
        }
    }

    companion object {
        /**
         * Returns normally only for an empty list; otherwise it throws the result of passing the
         * list's iterator to the factory call.
         */
        @JvmStatic
        fun requireEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw com.mbridge.msdk.foundation.d.a.b_2.f(iterator)
            }
        }
    }

    /**
     * These accessibility and DRM hooks return fixed values: no action handled, no node found, no
     * crypto config, a nil scheme UUID and state 1.
     */
    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    fun playClearSamplesWithoutKeys(): Boolean {
        return when (kind) {
            7 -> false
            else -> false
        }
    }

    fun acquire(dispatcher: EventDispatcher?) {}

    fun acquireSession(dispatcher: DrmEventDispatcher?) {}

    fun requiresSecureDecoder(mimeType: String?): Boolean {
        return when (kind) {
            7 -> false
            else -> false
        }
    }

    override fun onLoadStarted() {}

    override fun onPlaybackStarted(context: Context) {}

    /**
     * Needs current to be a ClassInfo and target a JavaScopeProvider. Supertypes with no
     * declaration, with an original that is not a ClassInfo, or with no scope from the provider
     * are skipped, so the list can be shorter than the supertypes or empty.
     */
    override fun getNeighbors(current: Any?): Iterable<*> {
        val classifier: ClassifierInfo = current as ClassInfo
        val provider = target as JavaScopeProvider
        val supertypes: Collection<*> = classifier.getTypeConstructor().getSupertypes()
        val list = ArrayList<StaticScope>()
        for (supertype in supertypes as Iterable<TypeRef>) {
            val declaration = supertype.getConstructor().getDeclarationDescriptor()
            var scope: StaticScope? = null
            val original = declaration?.getOriginal()
            val classInfo = original as? ClassInfo
            if (classInfo != null) {
                scope = provider.getStaticScope(classInfo)
            }
            if (scope != null) {
                list.add(scope)
            }
        }
        return list
    }

    /**
     * Tells the engine's ad listener first, then routes the click with click area 1: a null or
     * empty url goes to handleClick, any other url to handleUrlClick, both using the context of
     * the engine's view.
     */
    fun handleNativeClick(banner: Banner, url: String?) {
        val engine = target as NativeAdEngine
        val adListener = engine.adListener
        adListener?.onClick()
        val clickHandler = ClickHandler()
        val empty = TextUtils.isEmpty(url)
        val view = engine.view
        if (empty) {
            clickHandler.handleClick(banner, 1, view.context)
        } else {
            clickHandler.handleUrlClick(banner, url, 1, view.context)
        }
    }

    /**
     * rewardSent is set before the stat and listener calls, so the reward fires at most once per
     * engine; a repeat completion only tracks completion again.
     */
    fun onVideoCompleted(context: Context) {
        val engine = target as InterstitialPromoEngine
        engine.tracker.trackCompletion()
        if (!engine.rewardSent) {
            engine.rewardSent = true
            StatSender.send(context, engine.banner.statHolder.getStats("reward"))
            val adListener = engine.adListener
            adListener?.onReward(Reward())
        }
        val endCard: Banner? = engine.banner.endCard
        val adView = engine.getAdView()
        val parent: ViewParent? = if (adView != null) adView.getView().parent else null
        // The end card replaces the ad only when one exists and the current ad view sits in a
        // ViewGroup; the old view is destroyed before the group is cleared.
        if (endCard != null && parent is ViewGroup) {
            val group: ViewGroup = parent
            engine.getAdView()?.destroy()
            // HTML and style end cards finish the old OMID session, open one for the end card and
            // get a kind-3 listener, so onWebViewLoaded takes the interstitial branch for them.
            if (endCard is HtmlBanner) {
                group.removeAllViews()
                engine.omidSession?.finish()
                engine.omidSession = OmidSession.create(endCard, 2, null, group.context)
                // An end card of type "mraid" gets an MraidBannerView and any other type an
                // HtmlBannerView; viewRef holds it weakly, so the engine alone does not keep the
                // view alive.
                val bannerView: WebBannerView = if ("mraid" == endCard.type) {
                    MraidBannerView(group.context)
                } else {
                    HtmlBannerView(group.context)
                }
                engine.viewRef = WeakReference(bannerView)
                bannerView.setListener(AdEventListener(engine, 3))
                bannerView.setBanner(endCard)
                // -1 is MATCH_PARENT for width and height, so the end card fills the group.
                val params = FrameLayout.LayoutParams(-1, -1)
                group.addView(bannerView.getView(), params)
            } else if (endCard is PromoStyleBanner) {
                group.removeAllViews()
                engine.omidSession?.finish()
                engine.omidSession = OmidSession.create(endCard, 2, null, group.context)
                val listener = AdEventListener(engine, 3)
                val styleView = PromoStyleView(group.context)
                val presenter = PromoViewPresenter(styleView, listener)
                engine.viewRef = WeakReference(presenter)
                presenter.setBanner(endCard)
                group.addView(styleView, FrameLayout.LayoutParams(-1, -1))
            } else if (endCard is PromoBanner) {
                group.removeAllViews()
                engine.showBanner(endCard, group)
            }
        }
    }

    /**
     * Wraps the registry's Uri to ParcelFileDescriptor loader in a ResourceLoader over target's
     * Resources, so Int resource ids load through their Uri form.
     */
    override fun build(registry: LoaderRegistry): Loader<Int, ParcelFileDescriptor> {
        val loader = registry.build(Uri::class.java, ParcelFileDescriptor::class.java)
        val resources = target as Resources
        return ResourceUriLoader(resources, loader)
    }

    override fun teardown() {}

    fun release(dispatcher: EventDispatcher?) {}

    /**
     * Stats and the error report need a context and are skipped without one, but the engine is
     * dismissed in every case.
     */
    override fun onError(error: ErrorEvent) {
        val engine = target as InterstitialPromoEngine
        val banner = engine.banner
        val context = engine.context
        if (context != null) {
            StatSender.send(context, banner.statHolder.getStats("error"))
            error.report(context)
        }
        engine.dismiss()
    }

    /**
     * Reads the package name of the Context inside target's ValueHolder; the throw keeps a
     * provider from returning null.
     */
    override fun get(): Any {
        val packageName = ((target as ValueHolder).value as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    /**
     * Stops any earlier tracker before replacing it, so one tracker per engine stays active;
     * tracking starts at once only if the engine has started, otherwise the new tracker is just
     * stored.
     */
    override fun onShown(banner: Banner, view: View) {
        val engine = target as InterstitialPromoEngine
        engine.viewabilityTracker?.stop()
        val settings = banner.viewability
        val tracker = ViewabilityTracker(settings, banner.statHolder, true)
        engine.viewabilityTracker = tracker
        tracker.listener = PromoCallback(1, engine, view)
        if (engine.isStarted) {
            tracker.track(view)
        }
        Logger.debug(null, "InterstitialAdPromoEngine: Ad shown, banner Id = " + banner.id)
    }

    fun releaseSession(dispatcher: DrmEventDispatcher?) {}

    fun createAccessibilityNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    /**
     * Does nothing for a null banner or when the engine has no ad view. Stats go out only for an
     * InterstitialPromoBanner: click area 2 with CTA data counts as "ctaClick", while area 1, or
     * area 2 with ctaData null, counts as "click". The engine is dismissed only when its banner
     * has no video and closeOnClick is set.
     */
    override fun onClick(banner: Banner?, url: String?, clickArea: Int, context: Context) {
        if (banner != null) {
            val engine = target as InterstitialPromoEngine
            if (engine.getAdView() != null) {
                val clickHandler = ClickHandler()
                if (TextUtils.isEmpty(url)) {
                    clickHandler.handleClick(banner, clickArea, context)
                } else {
                    clickHandler.handleUrlClick(banner, url, clickArea, context)
                }
                val isInterstitial = banner is InterstitialPromoBanner
                if (isInterstitial) {
                    val statType = if (clickArea == 2 && engine.banner.ctaData != null) "ctaClick" else "click"
                    StatSender.send(context, engine.banner.statHolder.getStats(statType))
                }
                engine.tracker.trackClick()
                if (isInterstitial || banner is PromoBanner) {
                    val promoBanner = engine.banner
                    if (promoBanner.video == null && promoBanner.closeOnClick) {
                        engine.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Sends the banner's closedByUser stat before dismissing, as onDismiss also does.
     */
    override fun onCloseClick(banner: Banner, context: Context) {
        val engine: AdEngine = target as InterstitialPromoEngine
        StatSender.send(context, banner.statHolder.getStats("closedByUser"))
        engine.dismiss()
    }

    fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Builds a binary class name by turning '.' into '$' in the relative name, e.g. package a.b
     * with Outer.Inner gives a.b.Outer$Inner, and the root package gives just Outer$Inner. Returns
     * null when the lookup through target's ClassLoader, or the call after it, yields null.
     */
    fun findKotlinClass(classId: ClassId, jvmMetadataVersion: JvmMetadataVersion): ValueHolder? {
        val relativeName = StringUtils.replace(classId.getRelativeClassName().asString(), '.', '$')
        val className = if (!classId.getPackageFqName().isRoot()) {
            classId.getPackageFqName().toString() + "." + relativeName
        } else {
            relativeName
        }
        val klass = com.facebook.appevents.m.a(target as ClassLoader, className)
        if (klass != null) {
            val reflectClass = com.facebook.applinks.b_2.a(klass)
            if (reflectClass != null) {
                return ValueHolder(reflectClass)
            }
        }
        return null
    }

    /**
     * Several Mintegral events only log; close, show and show failure also notify showCallback,
     * and resource load results notify loadCallback, each only when that callback is set.
     */
    override fun onAdClicked(ids: MBridgeIds?) {
        Log.d("MintegralInterstitial", "onAdClicked: ")
    }

    override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
        val showCallback = (target as MintegralInterstitialAd).showCallback
        showCallback?.onClosed(AdNetwork.MINTEGRAL)
        Log.d("MintegralInterstitial", "onAdClose: ")
    }

    override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
        Log.d("MintegralInterstitial", "onAdCloseWithNIReward: ")
    }

    /**
     * Pangle events reach the mediation callback only when one is set.
     */
    override fun onAdDismissed() {
        val callback = (target as PangleAppOpenAd).mediationCallback
        callback?.onAdClosed()
    }

    /**
     * Stores the finished ad in the store's concurrent map under the request's placement id,
     * replacing any ad already kept for that id; kind 9 expects a NativeAdWrapper and all other
     * kinds a FullscreenAdWrapper, and a null key or value makes put throw.
     */
    override fun onAdLoaded() {
        when (kind) {
            9 -> {
                val task = target as AdLoadTask
                ((task.store as AdStore).ads as ConcurrentHashMap<Any?, Any?>)
                    .put((task.request as AdRequest).placementId, task.ad as NativeAdWrapper)
            }
            else -> {
                val task = target as AdLoadTask
                ((task.store as AdStore).ads as ConcurrentHashMap<Any?, Any?>)
                    .put((task.request as AdRequest).placementId, task.ad as FullscreenAdWrapper)
            }
        }
    }

    override fun onAdShow(ids: MBridgeIds?) {
        val showCallback = (target as MintegralInterstitialAd).showCallback
        showCallback?.onShown(AdNetwork.MINTEGRAL)
        Log.d("MintegralInterstitial", "onAdShow: ")
    }

    /**
     * The impression is reported only after onAdOpened and only when a mediation callback is set.
     */
    override fun onAdShowed() {
        val ad = target as PangleAppOpenAd
        val callback = ad.mediationCallback
        if (callback != null) {
            callback.onAdOpened()
            ad.mediationCallback!!.reportAdImpression()
        }
    }

    override fun onEndcardShow(ids: MBridgeIds?) {
        Log.d("MintegralInterstitial", "onEndcardShow: ")
    }

    override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
        Log.d("MintegralInterstitial", "onLoadCampaignSuccess: ")
    }

    override fun onResourceLoadFail(ids: MBridgeIds?, error: String?) {
        val message = "onResourceLoadFail: " + error
        Log.d("MintegralInterstitial", message)
        val loadCallback = (target as MintegralInterstitialAd).loadCallback
        // A null error reaches the load callback as an empty string.
        loadCallback?.onLoadFailed(error ?: "")
    }

    override fun onResourceLoadSuccess(ids: MBridgeIds?) {
        val ad = target as MintegralInterstitialAd
        val loadCallback = ad.loadCallback
        loadCallback?.onLoaded(ad)
        Log.d("MintegralInterstitial", "onResourceLoadSuccess: ")
    }

    override fun onShowFail(ids: MBridgeIds?, error: String?) {
        val showCallback = (target as MintegralInterstitialAd).showCallback
        showCallback?.onShowFailed(error)
        val message = "onShowFail: " + error
        Log.d("MintegralInterstitial", message)
    }

    override fun onVideoComplete(ids: MBridgeIds?) {
        Log.d("MintegralInterstitial", "onVideoComplete: ")
    }

    /**
     * Sends and removes every pending progress stat whose trigger point has passed, where elapsed
     * is duration minus timeLeft; removing through the iterator lets each stat fire at most once.
     */
    override fun onProgressChanged(timeLeft: Float, duration: Float, context: Context) {
        val stats = (target as InterstitialPromoEngine).progressStats
        if (!stats.isEmpty()) {
            val elapsed = duration - timeLeft
            val list = ArrayList<ProgressStat>()
            val iterator = stats.iterator()
            while (iterator.hasNext()) {
                val stat = iterator.next() as ProgressStat
                var value = stat.value
                // A negative value falls back to a share of duration, e.g. duration 30 and percent
                // 25 give 7.5, which fires once elapsed reaches 7.5; a stat with both value and
                // percent negative never fires.
                if (value < 0.0f) {
                    val percent = stat.percent
                    if (percent >= 0.0f) {
                        value = duration / 100.0f * percent
                    }
                }
                if (value >= 0.0f && value <= elapsed) {
                    list.add(stat)
                    iterator.remove()
                }
            }
            StatSender.send(context, list)
        }
    }

    fun getCryptoConfig(): CryptoConfig? {
        return null
    }

    override fun onDismiss(banner: Banner, context: Context) {
        val engine: AdEngine = target as InterstitialPromoEngine
        StatSender.send(context, banner.statHolder.getStats("closedByUser"))
        engine.dismiss()
    }

    override fun onStatEvent(banner: Banner, type: String, context: Context) {
        target as InterstitialPromoEngine
        StatSender.send(context, banner.statHolder.getStats(type))
    }

    /**
     * Both return target cast to the DRM session exception type, so they fail unless the instance
     * was built with such an exception.
     */
    fun getError(): DrmSessionError {
        return target as DrmSessionError
    }

    /**
     * Ignores the finished task and returns what target's Callable returns; an exception from call
     * propagates out of then.
     */
    override fun then(task: Task<Any?>): Any? {
        return (target as Callable<*>).call()
    }

    fun getSessionError(): SessionError {
        return target as SessionError
    }

    fun getSchemeUuid(): UUID {
        return when (kind) {
            7 -> C.UUID_NIL
            else -> C.UUID_NIL
        }
    }

    fun getState(): Int {
        return when (kind) {
            7 -> 1
            else -> 1
        }
    }

    fun runCallback(value: String?) {
        // A null target makes this a no-op.
        val runnable = target as Runnable?
        runnable?.run()
    }

    /**
     * Reads hasSync and elapsedTime under TimeSync.lock so the pair is consistent; without a sync
     * the player gets the fixed fallback value, and then update(true) runs.
     */
    fun onTimeSynced() {
        val player = target as MediaPlayerState
        val syncTime = synchronized(TimeSync.lock) {
            if (TimeSync.hasSync) TimeSync.elapsedTime else -9223372036854775807L
        }
        player.syncTime = syncTime
        player.update(true)
    }

    /**
     * Peeks past every consecutive ID3 tag at the start of the input and decodes only the first.
     * It stops at end of input or at a 10-byte header without the ID3 mark, then leaves the peek
     * position just after the last tag.
     */
    fun peekId3Data(input: DefaultExtractorInput, predicate: FramePredicate?): Metadata? {
        val scratch = target as ParsableBytes
        var metadata: Metadata? = null
        var peekedBytes = 0
        while (true) {
            try {
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // 0x494433 is the "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the version and flag bytes to reach the synchsafe size; the tag length adds
            // the 10-byte header, e.g. framesLength 100 gives 110.
            scratch.skipBytes(3)
            val framesLength = scratch.readSynchSafeInt()
            val tagLength = framesLength + 10
            if (metadata == null) {
                val bytes = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, bytes, 0, 10)
                input.peekFully(bytes, 10, framesLength, false)
                metadata = Id3Decoder(predicate).decode(bytes, tagLength)
            } else {
                input.advancePeekPosition(framesLength, false)
            }
            peekedBytes += tagLength
        }
        // Resetting and then advancing puts the peek position exactly at the total tag length,
        // however far the last failed or mismatched header peek went.
        input.resetPeekPosition()
        input.advancePeekPosition(peekedBytes, false)
        return metadata
    }

    override fun onWebViewLoaded(view: WebView) {
        when (this.kind) {
            // The web view is registered only for an HTML display creative; the close button
            // becomes a friendly obstruction, and without an ad view the session is registered but
            // never started.
            3 -> {
                val engine = target as InterstitialPromoEngine
                val session = engine.omidSession
                if (session != null && session.creativeType == CreativeType.HTML_DISPLAY) {
                    session.registerAdView(view)
                    val adView = engine.getAdView()
                    if (adView != null) {
                        val closeButton = adView.getCloseButton()
                        if (closeButton != null) {
                            engine.omidSession!!.addFriendlyObstruction(FriendlyObstruction(closeButton, 0, 0))
                        }
                        engine.omidSession!!.start()
                    }
                }
            }
            else -> {
                // A native engine needs both a session and a native ad; its AdChoices view is
                // passed as an obstruction when the web view is registered.
                val engine = target as NativeAdEngine
                val session = engine.omidSession
                if (session != null) {
                    val nativeAd = engine.nativeAd
                    if (nativeAd != null) {
                        val obstructions = arrayOfNulls<FriendlyObstruction>(1)
                        val adView = nativeAd.getView()
                        obstructions[0] = FriendlyObstruction(adView.getAdChoicesView(), 3, 0)
                        session.registerAdView(view, obstructions)
                        session.start()
                    }
                }
            }
        }
    }

    /**
     * Both hides need a non-null binding, so this must run while the fragment's view exists; the
     * !! throws otherwise.
     */
    override fun onVideoReady() {
        val fragment: BaseBindingFragment<*> = target as ReelItemFragment
        val binding = fragment.binding
        val progressBar: ProgressBar = (binding!! as ReelItemBinding).progressBar
        ViewUtils.hide(progressBar)
        val currentBinding = fragment.binding
        val viewBlack: View = (currentBinding!! as ReelItemBinding).viewBlack
        ViewUtils.hide(viewBlack)
    }

    override fun onAdClicked() {
        val callback = (target as PangleAppOpenAd).mediationCallback
        callback?.reportAdClicked()
    }

    /**
     * Forwards the player's position and state to the player view, with the same non-null binding
     * requirement.
     */
    override fun onPositionChanged(position: Long, isPlaying: Boolean, isBuffering: Boolean) {
        val binding = (target as ReelItemFragment).binding
        (binding!! as ReelItemBinding).playerView.update(position, isPlaying, isBuffering)
    }
}
