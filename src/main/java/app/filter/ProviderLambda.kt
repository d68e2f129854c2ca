/*
 * Runs one of nineteen branches chosen by getCaseId, treating the untyped slots owner, holder and
 * extra as that branch's captured values. Cases 0, 1, 2 and 5 and the else branch resolve a
 * fragment's view model from an owner producer's store, the fragment's default creation extras and
 * its scope. Case 3 parses a byte stream with a ProtoParser, and case 4 completes pending
 * navigation transitions. Case 6 maps a Kotlin supertype to a Java generic type, case 7 builds a
 * lazy member value, and cases 8 and 9 clean certificate chains. Cases 10 through 17 assemble SDK
 * services from component objects. Every slot is cast to the type its branch expects, so a
 * mismatched triple fails with ClassCastException only when invoke runs.
 */
package app.filter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavigatorState
import camera.CameraOwnerProducer
import camera.CameraParametersProducer
import app.sound.CameraViewModel
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import com.veltelix.pirates.team.app.android.ui.fragments.filter.FilterFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.item.ItemCategoryFragment
import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment
import com.veltelix.pirates.team.app.android.ui.fragments.sound.SoundFragment
import components.JavaComponents
import deserialization.DeserializationContext
import descriptors.ClassDescriptor
import errors.ReflectionError
import okhttp3.Address
import http.CertificatePinner
import okhttp3.Handshake
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javamodel.JavaMember
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import lazyscopes.LazyMemberScope
import lazyscopes.MemberComputation
import androidx.navigation.fragment.FragmentNavigator
import filters.FilterOwnerProducer
import prefs.PreferenceStore
import preview.PreviewOwnerProducer
import preview.PreviewParametersProducer
import preview.PreviewViewModel
import protobuf.ProtoParser
import reflection.ReflectedClass
import reflection.ReflectionUtil
import sdk.AdUnitContext
import sdk.AndroidComponent
import sdk.ApplicationComponent
import sdk.AssetDownloader
import sdk.ContentLoader
import sdk.ContentViewFactory
import sdk.ContextHolder
import sdk.DefaultService
import sdk.DisplayComponent
import sdk.ExecutorComponent
import sdk.InitComponent
import sdk.LazyGraph
import sdk.LazyValueProvider
import sdk.MeasurementComponent
import sdk.MeasurementManager
import sdk.RequestBodyBuilder
import sdk.SettingsReader
import sdk.SettingsWriter
import sdk.Strategy
import sdk.TrackerComponent
import sdk.TrackerProvider
import serialization.SerializerProtocol
import shared.AndroidScopes
import shared.ViewModelResolution
import signatures.MemberSignature
import sound.SoundOwnerProducer
import sound.SoundParametersProducer
import sound.SoundViewModel
import storage.NotNullLazyValue
import trending.ItemCategoryOwnerProducer
import trending.ItemCategoryParametersProducer
import trending.ItemCategoryViewModel
import types.KotlinType

/**
 * Holds the captured values of several small factory lambdas; [getCaseId] selects which one runs.
 */
class ProviderLambda(
    @JvmField val getCaseId: Int,
    @JvmField val owner: Any?,
    @JvmField val holder: Any?,
    @JvmField val extra: Any?
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Any id outside 0 to 17, including a negative one, falls through to the camera view model
        // branch.
        return when (getCaseId) {
            0 -> {
                // The view model store comes from the producer's owner, which need not be the
                // fragment itself. The fragment supplies only the creation extras and the Koin
                // scope.
                val viewModelStore = (holder as FilterOwnerProducer).owner.viewModelStore
                val fragment: Fragment = owner as FilterFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = AndroidScopes.getScope(fragment)
                // extra is cast through FilterFragmentAction to the parameters function, so the
                // object must satisfy both casts.
                ViewModelResolution.resolve(
                    FilterViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope,
                    extra as FilterFragmentAction as () -> ParametersHolder
                )
            }
            // Resolves ItemCategoryViewModel the same way as case 0, with an
            // ItemCategoryParametersProducer as the parameters source.
            1 -> {
                val viewModelStore = (holder as ItemCategoryOwnerProducer).owner.viewModelStore
                val fragment: Fragment = owner as ItemCategoryFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = AndroidScopes.getScope(fragment)
                ViewModelResolution.resolve(
                    ItemCategoryViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope,
                    extra as ItemCategoryParametersProducer
                )
            }
            // Resolves PreviewViewModel the same way as case 0, with the store taken from the
            // PreviewOwnerProducer's owner.
            2 -> {
                val viewModelStore = (holder as PreviewOwnerProducer).owner.viewModelStore
                val fragment: Fragment = owner as PreviewFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = AndroidScopes.getScope(fragment)
                ViewModelResolution.resolve(
                    PreviewViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope,
                    extra as PreviewParametersProducer
                )
            }
            3 -> {
                // The extension registry is taken from the deserialization context and handed to
                // the parser together with the stream. The cast fails unless the context's
                // extensionProtocol is a SerializerProtocol.
                val registry = ((extra as DeserializationContext).components.extensionProtocol as SerializerProtocol).extensionRegistry
                val stream = holder as ByteArrayInputStream
                (owner as ProtoParser).parse(stream, registry)
            }
            4 -> {
                // This case is built by the secondary constructor. It stores the navigator state
                // in owner, the navigator in holder and the fragment in extra, so the log message
                // names the fragment. The branch returns Unit.
                val state = owner as NavigatorState
                @Suppress("UNCHECKED_CAST")
                for (entry in state.transitionsInProgress.value as Iterable<BackStackEntry>) {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry " + entry + " due to fragment " + extra + " viewmodel being cleared"
                        )
                    }
                    state.markTransitionComplete(entry)
                }
                Unit
            }
            5 -> {
                val viewModelStore = (holder as SoundOwnerProducer).owner.viewModelStore
                val fragment: Fragment = owner as SoundFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = AndroidScopes.getScope(fragment)
                ViewModelResolution.resolve(
                    SoundViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope,
                    extra as SoundParametersProducer
                )
            }
            6 -> {
                // The supertype's declaration must be a class. Its Java class is matched first
                // against jClass's direct superclass and then against its interfaces. holder
                // appears only in the error messages.
                val descriptor = (owner as KotlinType).typeConstructor().declarationDescriptor()
                if (descriptor !is ClassDescriptor) {
                    throw ReflectionError("Supertype not a class: " + descriptor)
                }
                val superClass = ReflectionUtil.toJavaClass(descriptor)
                if (superClass == null) {
                    throw ReflectionError("Unsupported superclass of " + holder + ": " + descriptor)
                }
                val jClass = (extra as ReflectedClass).jClass
                if (jClass.superclass == superClass) {
                    jClass.genericSuperclass
                } else {
                    // interfaces and genericInterfaces list the same interfaces in declaration
                    // order. If superClass is the second interface, index is 1 and
                    // genericInterfaces[1] is returned, keeping its type arguments.
                    val index = jClass.interfaces.indexOf(superClass)
                    if (index < 0) {
                        throw ReflectionError("No superclass of " + holder + " in Java reflection for " + descriptor)
                    }
                    jClass.genericInterfaces[index]
                }
            }
            7 -> {
                // Builds a MemberComputation for the signature and Java member without running it
                // and hands it to NotNullLazyValue. The storage manager comes from the scope's
                // components, which must be JavaComponents.
                val scope = owner as LazyMemberScope
                val storageManager = (scope.context.components as JavaComponents).storageManager
                val signature = holder as MemberSignature
                val member = extra as JavaMember
                val computation = MemberComputation(scope, signature, member)
                NotNullLazyValue(storageManager, computation)
            }
            8 -> {
                // With a chain cleaner, the certificates are cleaned for the host name held in
                // extra; without one, the list is used as given. Each resulting element is cast to
                // X509Certificate, so any other certificate type throws ClassCastException.
                val cleaner = (owner as CertificatePinner).certificateChainCleaner
                @Suppress("UNCHECKED_CAST")
                val certificates = holder as List<Certificate>
                @Suppress("UNCHECKED_CAST")
                val chain = (if (cleaner != null) cleaner.clean(certificates, extra as String) else certificates) as Iterable<Certificate>
                chain.map { it as X509Certificate }
            }
            9 -> {
                val cleaner = (owner as CertificatePinner).certificateChainCleaner
                // Unlike case 8, this branch requires a cleaner: a null certificateChainCleaner
                // throws NullPointerException. The host comes from the address URL, and the
                // cleaned list is returned without an X509 cast.
                cleaner!!.clean((holder as Handshake).peerCertificates, (extra as Address).url.host)
            }
            10 -> {
                // Every dependency is fetched in the order written, before AssetDownloader is
                // constructed. Some are method calls such as downloader(), and others are value
                // reads such as timeSource.
                val service = (owner as ExecutorComponent).backgroundExecutor()
                val component = holder as ApplicationComponent
                val downloader = component.downloader()
                val networkService = component.networkService()
                val session = component.session()
                val sdkConfig = component.sdkConfig()
                val timeSource = component.timeSource.value
                val eventTracker = (extra as TrackerComponent).eventTracker()
                AssetDownloader(service, downloader, networkService, session, sdkConfig, timeSource, eventTracker)
            }
            11 -> {
                val androidComponent = owner as AndroidComponent
                val context = androidComponent.context
                val component = holder as ApplicationComponent
                val identity = component.identity.value
                val session = component.session()
                val sdkConfig = component.sdkConfig()
                val sharedPreferences = androidComponent.sharedPreferences()
                val timeSource = component.timeSource.value
                val reachability = component.reachability.value
                val carrierBuilder = component.carrierBuilder.value
                val measurementManager = (extra as MeasurementComponent).measurementManager.value
                val mediation = component.mediation.value
                // RequestBodyBuilder takes eleven arguments. The tenth is null, placed between the
                // measurement manager and the mediation value, so the argument order must match
                // its constructor.
                RequestBodyBuilder(
                    context, identity, session, sdkConfig, sharedPreferences, timeSource, reachability,
                    carrierBuilder, measurementManager, null, mediation
                )
            }
            12 -> {
                val trackers = holder as TrackerComponent
                // Each provider is wrapped in Kotlin's lazy, so none runs until LazyGraph reads
                // its value. There are four TrackerProvider delegates with indexes 0 to 3 and two
                // LazyValueProvider delegates with indexes 2 and 3 over extra.
                val trackerValue0 = lazy(TrackerProvider(trackers, 0))
                val source = extra as Lazy<*>
                val sourceValue2 = lazy(LazyValueProvider(source, 2))
                val sourceValue3 = lazy(LazyValueProvider(source, 3))
                val trackerValue1 = lazy(TrackerProvider(trackers, 1))
                val trackerValue2 = lazy(TrackerProvider(trackers, 2))
                val trackerValue3 = lazy(TrackerProvider(trackers, 3))
                val base = owner as Lazy<*>
                // The constructor interleaves the delegates: sourceValue3 is first and the owner
                // lazy, passed through unwrapped, is fourth.
                LazyGraph(sourceValue3, trackerValue0, sourceValue2, base, trackerValue1, trackerValue2, trackerValue3)
            }
            13 -> {
                val sharedPreferences = (owner as AndroidComponent).sharedPreferences()
                val eventTracker = (holder as TrackerComponent).eventTracker()
                // The writer and both readers share this one PreferenceStore instance, built from
                // the shared preferences and the event tracker.
                val store = PreferenceStore(sharedPreferences, eventTracker)
                val writer = SettingsWriter(store, eventTracker)
                val reader = SettingsReader(store)
                val service = DefaultService()
                val secondReader = SettingsReader(store)
                val measurementConfig = (extra as MeasurementComponent).measurementConfig.value
                val manager = MeasurementManager(writer, reader, service, secondReader, measurementConfig)
                // The strategy is assigned after construction and before the manager is returned.
                manager.strategy = Strategy(2)
                manager
            }
            14 -> {
                val adUnit = holder as AdUnitContext
                val adType = adUnit.adType
                @Suppress("UNCHECKED_CAST")
                (owner as (Any?, Any?, Any?) -> Any?).invoke(adType, adUnit, extra)
            }
            15 -> {
                // The dependencies are still resolved, although the service is built without them.
                val sdkInitializer = (owner as InitComponent).sdkInitializer.value
                val component = holder as ApplicationComponent
                val networkService = component.networkService()
                val requestBodyBuilder = component.requestBodyBuilder()
                val eventTracker = (extra as TrackerComponent).eventTracker()
                DefaultService()
            }
            16 -> {
                val androidComponent = owner as AndroidComponent
                val context = androidComponent.context
                val deviceData = androidComponent.deviceData.value
                val component = holder as ApplicationComponent
                val identity = component.identity.value
                val sdkConfig = component.sdkConfig()
                val displayHelper = (extra as DisplayComponent).displayHelper.value
                // deviceData, identity and displayHelper are read through value, and sdkConfig
                // through a call. ContentLoader receives them in this argument order.
                ContentLoader(context, deviceData, identity, sdkConfig, displayHelper)
            }
            17 -> {
                val context = (owner as AndroidComponent).context
                // A new ContextHolder is created on each invoke and given the Android context
                // before it is passed on, so each ContentViewFactory gets its own holder.
                val contextHolder = ContextHolder()
                contextHolder.context = context
                val sdkConfig = (holder as ApplicationComponent).sdkConfig()
                val eventTracker = (extra as TrackerComponent).eventTracker()
                ContentViewFactory(contextHolder, sdkConfig, eventTracker)
            }
            else -> {
                // Reached for every id not matched above. It resolves CameraViewModel the same way
                // as case 0.
                val viewModelStore = (holder as CameraOwnerProducer).owner.viewModelStore
                val fragment: Fragment = owner as CameraFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = AndroidScopes.getScope(fragment)
                ViewModelResolution.resolve(
                    CameraViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope,
                    extra as CameraParametersProducer
                )
            }
        }
    }

    /**
     * Builds the case-4 lambda, storing the state in owner, the navigator in holder and the
     * fragment in extra. The back stack entry parameter is not stored.
     */
    constructor(entry: BackStackEntry, state: NavigatorState, navigator: FragmentNavigator, fragment: Fragment) :
        this(4, state, navigator, fragment)
}
