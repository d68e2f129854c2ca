/*
 * Acts as one callback object whose role is chosen by the `target` it wraps, serving as an
 * ad-network listener, video and audio renderer event forwarder, reflection descriptor visitor,
 * pager adapter change callback, content-info builder, model-loader factory, bottom-sheet insets
 * listener and crash handler. Each method casts `target` to the type its role needs, so calling a
 * method from a role that does not match the construction fails with a ClassCastException. `kind`
 * is read only by `buildLoader` and `toString`; the secondary constructors fix it for particular
 * targets. `getNetworkCacheDir`, `writeTempCacheFile` and `cacheFileName` together place
 * downloaded data under one cache directory with derived file names.
 */
package app.dispatch2

import android.content.ClipData
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.View
import androidx.recyclerview.widget.K_2
import androidx.recyclerview.widget.c0
import app.ads.adapter.AdapterHolder
import app.ads.adapter2.TaggedDispatcher
import app.ads.lambda.CrashContext
import app.ads.parser.AdLoader2
import app.ads.parser.AdSdkInitializer
import app.ads.parser.ClickListener
import app.ads.parser.NativeAdData
import app.ads.parser.NativeAdEngine
import app.ads.parser.NativeAdItem
import app.ads.parser.NativeRecyclerView
import app.onboarding2.MainPagerAdapter
import app.render.gl.RenderResource
import app.startup.DatabaseConfigFactory
import tasks.DeferredTaskRunnable
import app.tasks2.DispatchTask
import adevents.AdEventListener
import adevents.RetryAfterHelper
import audio.AudioErrorTask
import audio.AudioRendererHost
import cache.ConcurrentMapWrapper
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.j_2
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.facebook.FacebookSdk
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.rewarded.RewardItem
import com.vungle.ads.k0_2
import com.vungle.ads.p_2
import com.vungle.ads.q_2
import com.vungle.mediation.VungleInterstitialAdapter
import compat.ContentInfoCalls
import constructors.PoolFactory
import crashlytics.CrashReportCallable
import crashlytics.CrashReporter
import crashlytics.TaskAwaiter
import descriptors.ClassDescriptor
import descriptors.ClassMemberDescriptor
import descriptors.DescriptorVisitor
import encoding.DebugLog
import encoding.Preconditions2
import errors.UnsupportedPropertyException
import holders.InstanceHolder
import inject.ValueProvider
import items.BuildsBlocklistItem
import javaclass.JavaClassRef
import javapkg.JavaPackageNode
import loader.AssetModelLoader
import loader.ComponentRegistry
import loader.FetcherRegistry
import loader.ModelLoader
import loader.ResourceListener
import loaders.ResourceLoader
import logging.MediaLog
import lookup.LookupLocation
import names.ClassName
import nodes.ConstructorNode
import nodes.EnumEntryVisitor
import nodes.EnumVisitor
import nodes.GetterNode
import nodes.ModuleNode
import nodes.PackageNode
import nodes.PropertyDescriptorVisitor
import nodes.SetterNode
import nodes.SimpleTypeVisitor
import nodes.StarProjectionVisitor
import nodes.TypeAliasVisitor
import params.TypeParameterNode
import provider.DefaultProviderHolder
import provider.MapSource
import provider.ProviderFactory
import provider.RequestBody
import provider.ResponseBuilder
import providers.PackageProvider
import reflect.BindingDelegate
import reflect.ContainerScope
import reflect.DelegatedPropertyDelegate
import reflect.ExtensionDelegatedProperty
import reflect.ExtensionPropertyDelegate
import reflect.LazyPropertyDelegate
import reflect.PropertyDelegate
import reflect.SimplePropertyDelegate
import reflection.ConstructorUtils
import requests.RequestFragment
import requests.RequestTreeNode
import sheet.BottomSheetHolder
import sheet.SheetInsetsListener
import storage.EventsDatabase
import strings.CacheFileNamer
import util.ListUtils
import video.SurfaceListener
import video.VideoRendererHost
import view.children.ContentInfoBuilder
import view.children.ContentInfoCompat
import view.children.InsetsListener
import view.children.WindowInsetsCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException

/**
 * Shared callback implementation; [kind] selects the behaviour of the members that serve several uses.
 */
class DispatchingHandler(@JvmField val target: Any?, @JvmField val kind: Int) : PAGInterstitialAdInteractionListener, ClickListener, K_2, PoolFactory, DescriptorVisitor, AdEventListener, ContentInfoBuilder, ValueProvider, SurfaceListener, FetcherRegistry, ResourceListener, RewardItem, InsetsListener, RequestTreeNode, p_2 {
    /**
     * Kind 11 for a ContainerScope target, which `visitFunction` and `visitProperty` cast `target`
     * to when building property and function delegates.
     */
    constructor(container: ContainerScope) : this(container, 11)

    /**
     * Kind 7 for a MainPagerAdapter target, used by the change callbacks `c`, `g`, `k` and `o`.
     */
    constructor(adapter: MainPagerAdapter) : this(adapter, 7)

    /**
     * Picks the target from `i`. For 24 it is the Facebook SDK's access-token shared preferences
     * in mode 0, and for any other value a new TaggedDispatcher(15). `i` is also stored as `kind`,
     * so for example `i` = 19 gives a TaggedDispatcher target with kind 19.
     */
    constructor(i: Int) : this(
        when (i) {
            24 -> {
                FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
            }
            else -> {
                TaggedDispatcher(15)
            }
        },
        i
    )

    /**
     * Wraps the clip in a platform ContentInfo.Builder with source `i` and stores it as the target
     * with kind 15. The source value is passed to the builder, not kept in `kind`.
     * `setContentUri`, `setExtras`, `setFlags` and `build` all cast `target` back to that builder.
     */
    constructor(data: ClipData, i: Int) : this(ContentInfoCalls.newBuilder(data, i), 15)

    /**
     * `target` may be null here; the safe call then skips the fallback Runnable, but the failure
     * is still logged afterwards.
     */
    fun onRewardedAdFailedToLoad(message: String?) {
        val callback = target as Runnable?

        callback?.run()

        Log.d("TAG::", "reward ads onAdFailedToLoad : " + message)
    }

    /**
     * Logs first, then hands the error to the audio event dispatcher's handler thread. When the
     * dispatcher has no handler, the error is only logged.
     */
    fun onAudioSinkError(error: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val eventDispatcher = (target as AudioRendererHost).audioEventDispatcher
        val handler = eventDispatcher.handler as Handler?

        if (handler != null) {
            handler.post(AudioErrorTask(eventDispatcher, error, 6))
        }
    }

    /**
     * Locks on the reporter so that uncaught exceptions from several threads are handled one at a
     * time. The timestamp is taken before the report task is submitted.
     */
    fun onUncaughtException(settings: CrashContext, thread: Thread, error: Throwable) {
        val reporter = target as CrashReporter

        synchronized(reporter) {
            val message = "Handling uncaught exception \"" + error + "\" from thread " + thread.name

            // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }

            val currentTimeMillis = System.currentTimeMillis()
            // The crashing thread blocks in TaskAwaiter.await until the background report
            // finishes. A timeout and any other exception are only logged, so this method always
            // returns normally.
            val task = reporter.backgroundWorker.submitTask(CrashReportCallable(reporter, currentTimeMillis, error, thread, settings))

            try {
                TaskAwaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Returns the "lottie_network_cache" directory under the app cache directory. A plain file
     * that has taken that name is deleted first so that `mkdirs` can create the directory. The
     * results of `delete` and `mkdirs` are not checked, so the returned File may not exist if
     * creation fails.
     */
    fun getNetworkCacheDir(): File {
        val databaseConfigFactory = target as DatabaseConfigFactory
        val file = File(databaseConfigFactory.context.cacheDir, "lottie_network_cache")

        if (file.isFile) {
            file.delete()
        }

        if (!file.exists()) {
            file.mkdirs()
        }

        return file
    }

    /**
     * Resolves nested classes recursively: it first resolves the declaring class, then looks up
     * the simple name in that class's member scope. It returns null when the outer class cannot be
     * resolved or when the classifier found is not a ClassDescriptor.
     */
    fun findClass(javaClass: JavaClassRef): ClassDescriptor? {
        val fqName = javaClass.fqName()
        val jClass = javaClass.jClass
        val declaringClass = jClass.declaringClass
        var result: ClassDescriptor? = null
        val outerClass = if (declaringClass != null) JavaClassRef(declaringClass) else null

        if (outerClass != null) {
            val outerDescriptor = findClass(outerClass)
            val memberScope = outerDescriptor?.memberScope()
            val classifier = memberScope?.findClassifier(ClassName.identifier(jClass.simpleName), LookupLocation.FROM_JAVA_LOADER)

            return classifier as? ClassDescriptor
        }

        // Top-level classes are looked up through the first package node the provider returns for
        // the parent name. For example, `a.b.C` searches package `a.b` for `C`, and the result is
        // null when no package node exists.
        val parentName = fqName.parent()
        val packageNode = ListUtils.firstOrNullItem((target as PackageProvider).packagesFor(parentName)) as JavaPackageNode?

        if (packageNode != null) {
            val resolver = packageNode.scope.resolver

            result = resolver.findClass(ClassName.identifier(jClass.simpleName), javaClass)
        }

        return result
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, extension: VastInitializer): File {
        // Passing true makes the name end in ".temp" followed by the extension. The name therefore
        // differs from the one `cacheFileName` produces with false for the same URL.
        val fileName = cacheFileName(url, extension, true)
        val file = File(getNetworkCacheDir(), fileName)

        // Both streams are closed by `use`, even if a read or write throws. FileOutputStream
        // truncates any existing file with the same name.
        stream.use { inputStream ->
            FileOutputStream(file).use { fileOutputStream ->
                val buffer = ByteArray(1024)

                // Copies in 1 KB chunks until `read` returns -1. A stream that yields zero bytes
                // leaves an empty file.
                while (true) {
                    val len = inputStream.read(buffer)

                    if (len == -1) {
                        break
                    }

                    fileOutputStream.write(buffer, 0, len)
                }

                fileOutputStream.flush()
            }
        }

        return file
    }

    /**
     * Every callable, including constructors, getters and setters routed here by the visitors
     * below, gets a BindingDelegate bound to the ContainerScope target.
     */
    override fun visitFunction(descriptor: ClassMemberDescriptor, data: Any?): Any? {
        return BindingDelegate(target as ContainerScope, descriptor)
    }

    /**
     * Does nothing until an output surface exists. When one does, it posts the first-frame event
     * stamped with `elapsedRealtime` to the dispatcher's handler. `renderedFirstFrame` is set even
     * when there is no handler to post to.
     */
    override fun onFirstFrameRendered() {
        val videoRendererHost = target as VideoRendererHost
        val surface = videoRendererHost.outputSurface

        if (surface != null) {
            val eventDispatcher = videoRendererHost.eventDispatcher
            val handler = eventDispatcher.handler as Handler?

            if (handler != null) {
                handler.post(DispatchTask(eventDispatcher, surface, SystemClock.elapsedRealtime(), 1))
            }

            videoRendererHost.renderedFirstFrame = true
        }
    }

    override fun build(): ContentInfoCompat {
        // Builds the platform ContentInfo from the wrapped builder and wraps it twice for compat
        // callers.
        return ContentInfoCompat(ContentInfoSource((target as ContentInfo.Builder).build()))
    }

    /**
     * Forwards a range change for `count` items starting at `position` to the pager adapter.
     */
    override fun c(position: Int, count: Int) {
        (target as MainPagerAdapter).notifyItemRangeChanged(position, count)
    }

    /**
     * Invokes the stored no-argument constructor reflectively. The three failure types become
     * RuntimeExceptions that describe the constructor.
     */
    override fun construct(): Any? {
        val constructor = target as Constructor<*>

        return try {
            constructor.newInstance(*arrayOf<Any>())
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ConstructorUtils.describe(
                    constructor
                ) + "' with no args", e
            )
        } catch (e: InvocationTargetException) {
            // Uses the cause rather than the InvocationTargetException itself, so the exception
            // the constructor threw appears directly in the chain.
            throw RuntimeException(
                "Failed to invoke constructor '" + ConstructorUtils.describe(
                    constructor
                ) + "' with no args", e.cause
            )
        } catch (e: IllegalAccessException) {
            val logger = ConstructorUtils.logger

            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    override fun visitProperty(descriptor: PropertyDescriptorVisitor, data: Any?): Any? {
        // Counts the receivers, from 0 to 2: one for a dispatch receiver and one for an extension
        // receiver. Mutability and this count then choose among six delegate classes.
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) + if (descriptor.extensionReceiver != null) 1 else 0
        // For example, a mutable member extension property has both receivers, gives a count of 2
        // and gets a DelegatedPropertyDelegate. A read-only top-level property gives 0 and gets a
        // SimplePropertyDelegate.
        return if (descriptor.isMutable) {
            when (receiverCount) {
                0 -> {
                    LazyPropertyDelegate(target as ContainerScope, descriptor)
                }
                1 -> {
                    PropertyDelegate(target as ContainerScope, descriptor)
                }
                2 -> {
                    DelegatedPropertyDelegate(target as ContainerScope, descriptor)
                }
                else -> {
                    throw UnsupportedPropertyException("Unsupported property: $descriptor")
                }
            }
        } else {
            when (receiverCount) {
                0 -> {
                    SimplePropertyDelegate(target as ContainerScope, descriptor)
                }
                1 -> {
                    ExtensionPropertyDelegate(target as ContainerScope, descriptor)
                }
                2 -> {
                    ExtensionDelegatedProperty(target as ContainerScope, descriptor)
                }
                else -> {
                    throw UnsupportedPropertyException("Unsupported property: $descriptor")
                }
            }
        }
    }

    override fun setContentUri(uri: Uri) {
        ContentInfoCalls.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun buildLoader(registry: ComponentRegistry): ModelLoader {
        // Kind 19 builds an AssetModelLoader over an AssetManager target and passes this object as
        // the fetcher registry, so `buildFetcher` supplies its fetchers. Kind 20 wraps a Resources
        // target around the registry's Uri-to-InputStream loader. Any other kind builds a
        // ResourceLoader over a TaggedDispatcher target.
        return if (kind != 19) (if (kind != 20) ResourceLoader(target as TaggedDispatcher) else AssetModelLoader(target as Resources, registry.build(Uri::class.java, InputStream::class.java))) else AssetModelLoader(0, target as AssetManager, this)
    }

    /**
     * Replaces the sheet's edge-to-edge callback on every insets pass, building a new listener
     * from the current insets. The insets are returned unchanged, so they are not consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomSheetHolder = target as BottomSheetHolder
        val callback = bottomSheetHolder.edgeToEdgeCallback

        // Removes the previous listener first; otherwise listeners built from old insets would
        // stay registered in `W_3`.
        if (callback != null) {
            bottomSheetHolder.behavior.W_3.remove(callback)
        }

        val sheetInsetsListener = SheetInsetsListener(bottomSheetHolder.bottomSheet, insets)

        bottomSheetHolder.edgeToEdgeCallback = sheetInsetsListener

        sheetInsetsListener.setWindow(bottomSheetHolder.window)

        val dialogInstance = bottomSheetHolder.behavior
        val currentCallback = bottomSheetHolder.edgeToEdgeCallback
        val list = dialogInstance.W_3

        // Adds the new listener only if it is absent, so `W_3` never holds it twice.
        if (!list.contains(currentCallback)) {
            list.add(currentCallback)
        }

        return insets
    }

    /**
     * Ignores the range and refreshes the whole adapter.
     */
    override fun g(position: Int, count: Int) {
        (target as MainPagerAdapter).notifyDataSetChanged()
    }

    /**
     * Creates a new EventsDatabase on each call, using the context held by the InstanceHolder
     * target, a fixed name and the schema version constant.
     */
    override fun get(): Any? {
        val context = (target as InstanceHolder).value as Context

        return EventsDatabase(context, "com.google.android.datatransport.events", EventsDatabase.SCHEMA_VERSION)
    }

    override fun getAmount(): Int {
        return (target as RenderResource).amount
    }

    override fun getType(): String {
        return ""
    }

    /**
     * Type parameters, type aliases, types, enums, enum entries, star projections, modules and
     * packages produce no delegate, so these visits return null.
     */
    override fun visitTypeParameter(typeParameter: TypeParameterNode, data: Any?): Any? {
        return null
    }

    override fun visitTypeAlias(typeAlias: TypeAliasVisitor, data: Any?): Any? {
        return null
    }

    override fun visitSimpleType(simpleType: SimpleTypeVisitor, data: Any?): Any? {
        return null
    }

    /**
     * Like `c`, but passes the payload on so the adapter can apply a partial rebind.
     */
    override fun k(position: Int, count: Int, payload: Any?) {
        (target as MainPagerAdapter).notifyItemRangeChanged(position, count, payload)
    }

    override fun visitEnumEntry(enumEntry: EnumEntryVisitor, data: Any?): Any? {
        return null
    }

    override fun visitEnum(enum: EnumVisitor, data: Any?): Any? {
        return null
    }

    override fun visitConstructor(constructor: ConstructorNode, data: Any?): Any? {
        return visitFunction(constructor, data)
    }

    /**
     * A move is not reported as a move; the whole adapter is refreshed instead.
     */
    override fun o(fromPosition: Int, toPosition: Int) {
        (target as MainPagerAdapter).notifyDataSetChanged()
    }

    /**
     * The mediation callback is optional, so clicks and dismissals before it is set are dropped
     * silently.
     */
    override fun onAdClicked() {
        val adapterHolder = target as AdapterHolder
        val callback = adapterHolder.mediationAdCallback

        if (callback != null) {
            callback.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        val adapterHolder = target as AdapterHolder
        val callback = adapterHolder.mediationAdCallback

        if (callback != null) {
            callback.onAdClosed()
        }
    }

    /**
     * Start, end and impression events from this SDK are ignored; impressions are reported from
     * `onAdShowed` instead.
     */
    override fun onAdEnd(ad: q_2) {
    }

    /**
     * Converts the SDK error to a mediation AdError and logs it. It is forwarded only when
     * `VungleInterstitialAdapter.j` returns a listener for this adapter.
     */
    override fun onAdFailedToLoad(ad: q_2, error: k0_2) {
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        val vungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, adError)
        }
    }

    /**
     * Playback failures are only logged and are not passed to the mediation listener.
     */
    override fun onAdFailedToPlay(ad: q_2, error: k0_2) {
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdImpression(ad: q_2) {
    }

    override fun onAdLeftApplication(ad: q_2) {
        val vungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter)
        }
    }

    /**
     * Records the owner item under the helper's key in the shared concurrent map, replacing any
     * earlier entry for that key. ConcurrentHashMap throws NullPointerException if the key or the
     * value is null.
     */
    override fun onAdLoaded() {
        val dispatchTask = target as DeferredTaskRunnable

        ((dispatchTask.primaryArg as ConcurrentMapWrapper).map as ConcurrentHashMap<Any?, Any?>).put((dispatchTask.secondaryArg as RetryAfterHelper).key, dispatchTask.owner as BuildsBlocklistItem)
    }

    /**
     * Reports the ad as opened and then records an impression, in that order, only when a
     * mediation callback is set.
     */
    override fun onAdShowed() {
        val adapterHolder = target as AdapterHolder
        val callback = adapterHolder.mediationAdCallback

        if (callback != null) {
            callback.onAdOpened()
            adapterHolder.mediationAdCallback.reportAdImpression()
        }
    }

    override fun onAdStart(ad: q_2) {
    }

    override fun visitStarProjection(starProjection: StarProjectionVisitor, data: Any?): Any? {
        return null
    }

    override fun visitGetter(getter: GetterNode, data: Any?): Any? {
        return visitFunction(getter, data)
    }

    override fun visitModule(module: ModuleNode, data: Any?): Any? {
        return null
    }

    /**
     * Ignores the click when clicks are blocked, the view is not clickable, or the layout
     * manager's `q` finds no item view. No listener or a negative position from `c0.M` also skips
     * everything below.
     */
    override fun onItemClick(clickType: Int, view: View?) {
        val nativeRecyclerView = target as NativeRecyclerView

        if (!nativeRecyclerView.clickBlocked) {
            if (nativeRecyclerView.isClickable) {
                val layoutManager = nativeRecyclerView.cardLayoutManager
                val itemView = layoutManager.q(view) ?: return

                if (nativeRecyclerView.cardClickListener != null) {
                    val position = c0.M(itemView)

                    if (position >= 0) {
                        val adLoader = nativeRecyclerView.cardClickListener as AdLoader2
                        val nativeAdEngine = adLoader.engine as NativeAdEngine

                        DebugLog.log(
                            null,
                            "NativeAdEngine: Click on native card received"
                        )

                        val adViewWrapper = nativeAdEngine.adData as NativeAdData

                        val list = adViewWrapper.items()

                        // The position is checked against the item list again, because the adapter
                        // position may exceed the current items. Even then the stats below are
                        // still sent.
                        if (position >= 0 && position < list.size) {
                            nativeAdEngine.handleClick(list[position] as NativeAdItem, null, clickType, itemView.context)
                        }

                        val context = itemView.context

                        if (context != null) {
                            // For example, clickType 2 on position 1 of a three-item list calls
                            // `handleClick` on item 1 and sends "ctaClick" stats. Any other type
                            // sends "click".
                            val event = if (clickType == 2) "ctaClick" else "click"

                            AdSdkInitializer.sendStats(context, adViewWrapper.stats.forEvent(event))
                        }
                    }
                }
            }
        }
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoCalls.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags(target as ContentInfo.Builder, flags)
    }

    override fun toString(): String {
        // Only kind 28 appends the request fragment; every other kind uses the default object
        // string.
        return when (kind) {
            28 -> {
                super.toString() + "{fragment=" + (target as RequestFragment) + "}"
            }
            else -> {
                super.toString()
            }
        }
    }

    override fun onEndOfStream() {
        val videoRendererHost = target as VideoRendererHost

        // Updates the dropped counters with 0 and 1 only when an output surface exists.
        if (videoRendererHost.outputSurface != null) {
            videoRendererHost.updateDroppedCounters(0, 1)
        }
    }

    /**
     * Getters and setters are treated as plain functions and get a BindingDelegate through
     * `visitFunction`.
     */
    override fun visitSetter(setter: SetterNode, data: Any?): Any? {
        return visitFunction(setter, data)
    }

    /**
     * Ignores `kind` and `target`, building a `j_2` fetcher for the asset path with mode 0.
     */
    override fun buildFetcher(assetManager: AssetManager, path: String): e_2 {
        return j_2(assetManager, path, 0)
    }

    override fun visitPackage(packageNode: PackageNode, data: Any?): Any? {
        return null
    }

    /**
     * The builder receives the source map only after `Preconditions2.check` has been given whether
     * that map is empty, and it gets a new empty RequestBody.
     */
    fun newResponseBuilder(): ResponseBuilder {
        val map = (target as MapSource).asMap()
        val requestBody = RequestBody()
        val responseBuilder = ResponseBuilder()

        Preconditions2.check(map.isEmpty())

        responseBuilder.entries = map
        responseBuilder.body = requestBody

        return responseBuilder
    }

    /**
     * A click is reported to the mediation listener as both a click and an opening.
     */
    override fun onAdClicked(ad: q_2) {
        val vungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdClicked(vungleInterstitialAdapter)
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter)
        }
    }

    override fun onAdLoaded(ad: q_2) {
        val vungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLoaded(vungleInterstitialAdapter)
        }
    }

    companion object {
        @JvmStatic
        fun getDefaultProviderFactory(): ProviderFactory {
            val defaultProviderHolder = DefaultProviderHolder.DEFAULT

            return ProviderFactory(defaultProviderHolder)
        }

        /**
         * Builds the cache file name for [url]; names that would be too long use the MD5 hex digest instead.
         */
        @JvmStatic
        fun cacheFileName(url: String, extension: VastInitializer, isTempFile: Boolean): String {
            // For example, an extension of ".json" with a temp file becomes ".temp.json" (10
            // characters), which leaves 232 characters for the URL part.
            var extension = extension.extension

            if (isTempFile) {
                extension = ".temp".plus(extension)
            }

            var urlWithNoSpecialCharacters = url.replace("\\W+".toRegex(), "")
            val len = 242 - extension.length

            if (urlWithNoSpecialCharacters.length > len) {
                val messageDigest = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // If MD5 is unavailable, the cleaned URL is cut to the allowed length instead
                    // of being hashed.
                    urlWithNoSpecialCharacters = urlWithNoSpecialCharacters.substring(0, len)

                    return CacheFileNamer.join("lottie_cache_", urlWithNoSpecialCharacters, extension)
                }

                val digest = messageDigest.digest(urlWithNoSpecialCharacters.toByteArray())
                val builder = StringBuilder()

                for (element in digest) {
                    // Formats each signed byte as two lowercase hex digits; -1 becomes "ff". The
                    // 16-byte digest therefore yields a fixed 32-character name.
                    builder.append(String.format("%02x", element))
                }

                urlWithNoSpecialCharacters = builder.toString()
            }

            return CacheFileNamer.join(
                "lottie_cache_",
                urlWithNoSpecialCharacters,
                extension
            )
        }
    }
}
