/*
 * Holds one of two unrelated payloads in the same untyped fields. The twelve-argument constructor
 * fills them with the views of a layout. The three-argument constructor sets kind 3 and fills them
 * with ad-rendering dependencies: it resolves one AdContainer, builds an AdLoader and an
 * AdViewController from it, and takes the UI handler, executor, tracker, OM session controller and
 * storage from the DependencyContainer components. createInstance later passes those stored
 * objects to the factory that the provider lambda returns. getRoot serves the view form, and each
 * method works only on the form its casts expect.
 */
package encoding

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ads.chartboost.adapter.AdContainer
import ads.chartboost.adapter.AdFormat
import ads.chartboost.adapter.AdLoader
import ads.chartboost.adapter.AdStorage
import ads.chartboost.adapter.AdTracker
import ads.chartboost.adapter.AdViewController
import ads.chartboost.adapter.DependencyContainer
import ads.chartboost.adapter.OmSessionController
import ads.chartboost.adapter.StorageModule
import binding.GuidelineBinding
import com.google.ads.mediation.chartboost.j_2
import factories.AdLazyInit
import suppliers.SharedReferenceInit
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds either a set of bound views or the dependencies used to build an ad renderer;
 * [kind] tells which constructor filled the fields.
 */
class ChartboostAdAdapter : GuidelineBinding {
    /**
     * The no-argument constructor sets 0 and the dependency constructor sets 3; the view
     * constructor stores whatever value it is given.
     */
    @JvmField
    val kind: Int

    @JvmField
    var rootOrFactory: Any? = null

    @JvmField
    var frameOrOptions: Any? = null

    @JvmField
    var viewOrContainer: Any? = null

    @JvmField
    var viewOrLoader: Any? = null

    @JvmField
    var viewOrController: Any? = null

    @JvmField
    var viewOrHandler: Any? = null

    @JvmField
    var viewOrReference: Any? = null

    @JvmField
    var viewOrExecutor: Any? = null

    @JvmField
    var imageOrTracker: Any? = null

    @JvmField
    var viewOrSession: Any? = null

    @JvmField
    var viewOrStorage: Any? = null

    /**
     * Leaves every field null, so neither getRoot nor createInstance can succeed on this instance.
     */
    constructor() {
        kind = 0
    }

    // Builds a renderer through the factory returned by the stored provider
    @Suppress("UNCHECKED_CAST")
    fun createInstance(): Any? {
        // Works only on a kind 3 instance: each cast expects the type the dependency constructor
        // stored in that field, and the reference lazy is resolved here on first use.
        val factory = (rootOrFactory as () -> Any?).invoke() as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
        val reference = (viewOrReference as Lazy<*>).value as AtomicReference<*>
        // The lifecycle callback is fetched from the container components at call time rather than
        // from a stored field.
        val lifecycleCallback = (viewOrContainer as DependencyContainer).components.callbackProvider().lifecycleCallback()
        val tracker = imageOrTracker as AdTracker
        val session = viewOrSession as OmSessionController

        return factory.invoke(
            viewOrLoader as AdLoader, viewOrController as AdViewController, viewOrHandler as Handler, reference,
            viewOrExecutor as ScheduledExecutorService, viewOrStorage as AdStorage, tracker, session, lifecycleCallback
        )
    }

    /**
     * Both branches cast the same field, so kind does not change the result; on a kind 3 instance
     * that field holds the provider lambda and the cast fails.
     */
    override fun getRoot(): View {
        when (kind) {
            1 -> return rootOrFactory as ConstraintLayout
            else -> return rootOrFactory as ConstraintLayout
        }
    }

    constructor(
        root: ConstraintLayout?, frame: FrameLayout?, firstView: View?, secondView: View?, thirdView: View?,
        fourthView: View?, fifthView: View?, sixthView: View?, image: ImageView?, seventhView: View?,
        eighthView: View?, kind: Int
    ) {
        this.kind = kind
        rootOrFactory = root
        frameOrOptions = frame
        viewOrContainer = firstView
        viewOrLoader = secondView
        viewOrController = thirdView
        viewOrHandler = fourthView
        viewOrReference = fifthView
        viewOrExecutor = sixthView
        imageOrTracker = image
        viewOrSession = seventhView
        viewOrStorage = eighthView
    }

    constructor(adFormat: AdFormat?, rendererFactory: (() -> Any?)?, options: j_2?) {
        // Marks the dependency layout that createInstance relies on.
        this.kind = 3
        val dependencyContainer = DependencyContainer
        this.rootOrFactory = rendererFactory
        frameOrOptions = options
        this.viewOrContainer = dependencyContainer
        // The lazy is read twice below; a Kotlin lazy returns the same cached AdContainer on the
        // second read, so the loader and the view controller share one container.
        val containerLazy = lazy(AdLazyInit(8, this, adFormat))

        val container = containerLazy.value as AdContainer
        val core = container.core
        val requestService = core.requestService()
        val cacheService = core.cacheService()
        val networkService = core.networkService()
        val loadPolicy = container.loadPolicy
        val loadTracker = container.loadTracker
        val loadSettings = container.loadSettings
        val lifecycleCallback = container.callbackProvider.lifecycleCallback()
        val format = container.adFormat
        val containerOptions = container.options
        viewOrLoader = AdLoader(
            format, requestService, cacheService, networkService, loadPolicy, loadTracker, loadSettings,
            containerOptions, lifecycleCallback
        )

        val viewContainer = containerLazy.value as AdContainer
        val viewCore = viewContainer.core
        val viewCacheService = viewCore.cacheService()
        val viewRequestService = viewCore.requestService()
        val viewNetworkService = viewCore.networkService()
        val rendererProvider = viewContainer.rendererProvider
        val layoutProvider = viewContainer.layoutProvider
        val eventRecorder = viewContainer.eventRecorder
        val clickTracker = viewContainer.clickTracker
        val visibilityTracker = viewContainer.visibility.tracker
        val webViewProvider = viewContainer.webViewProvider
        val assetDownloader = viewContainer.assetDownloader
        val viewLifecycleCallback = viewContainer.callbackProvider.lifecycleCallback()
        val viewFormat = viewContainer.adFormat
        val viewOptions = viewContainer.options
        viewOrController = AdViewController(
            viewFormat, viewCacheService, viewRequestService, viewNetworkService, rendererProvider, layoutProvider,
            eventRecorder, clickTracker, visibilityTracker, webViewProvider, assetDownloader, viewOptions,
            viewLifecycleCallback
        )

        val components = dependencyContainer.components
        viewOrHandler = components.platform().uiHandler()
        // Stored as a lazy; createInstance reads its value and expects an AtomicReference.
        viewOrReference = lazy(SharedReferenceInit(this, 5))
        viewOrExecutor = components.executorFactory.executor()
        imageOrTracker = components.tracking().adTracker
        viewOrSession = components.platform().omSessionController
        val platform = components.platform()
        // Storage comes from a new StorageModule built around the platform component.
        viewOrStorage = StorageModule(platform).storage
    }
}
