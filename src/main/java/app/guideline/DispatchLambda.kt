/*
 * Packs many small zero-argument function bodies into one class. invoke picks the body by
 * caseIndex and casts the two captured values to whatever that case expects. Most cases resolve a
 * ViewModel. They take the store from an owner held in capturedSecond and the creation extras and
 * injection scope from the fragment in capturedFirst, then call ViewModelResolver. The other cases
 * navigate, load proto-backed data, build or refine type descriptors, name a preferences
 * data-store file, or merge type qualifiers. A caller must pair each caseIndex with captured
 * values of the matching types, or the casts throw ClassCastException.
 */
package app.guideline

import android.content.Context
import androidx.lifecycle.ViewModelStoreOwner
import annotated.AnnotatedElement
import annotations.AnnotationSet
import annotationtext.EntryText
import app.ads.lambda.ProtoStore
import app.ads.parser.TaggedHolder
import app.adstate.AdViewModel
import androidx.datastore.dataStoreFile
import app.encoding.InjectionScopes
import app.encoding.ViewModelResolver
import app.lorvitro.DetailLibraryOwnerLambda
import app.lorvitro.LorviTroRepository
import app.home.HomeViewModel
import app.lifecycle.ViewModelLookup
import app.navigation.Navigator
import app.navigation.ShoppableData
import app.onboarding.NativeAdFragment
import app.onboarding.OnboardingOwnerLambda
import app.owners.FragmentOwnerLambda
import app.preview.PreviewArgumentsProvider
import reels.ReelItemArgumentsGetter
import reels.ReelsArgumentsGetter
import app.reels.ReelsViewModel
import app.splash.SplashViewModel
import app.tasks.Decoder
import app.trending.MainViewModel
import builtins.BuiltInClassFactory
import builtins.ClassMemberScope
import builtins.ModuleHolder
import builtins.PlatformBuiltIns
import com.veltelix.pirates.team.app.android.ui.fragments.guideline.GuidelineFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.library.DetailLibraryFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.library.LibraryFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.MainFragment
import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment
import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelItemFragment
import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelsFragment
import com.veltelix.pirates.team.app.android.ui.fragments.splash.SplashFragment
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import common.FactoryInput
import common.Ordinals
import descriptors.ClassProtoContext
import errors.UnsupportedPropertyException
import holders.ListVisitor
import impl.AliasConstants
import impl.AliasHolder
import impl.BaseFunction
import impl.LazyValue
import javaclasses.ClassHolder
import javamodel.ClassNameHolder
import javaresolve.ContextHolder
import javaresolve.TypeParameterScope
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import lookup.MissingClasses
import markers.TypeMarker
import model.Annotated
import model.ClassLookup
import model.ContainingDeclaration
import model.MemberFunction
import naming.ClassName
import preferences.PreferencesSpec
import proto.TypeMessage
import proto.TypeProjection
import qualifiers.QualifierSet
import reflectimpl.ArgumentJavaType
import reflectimpl.BindingDelegate
import reflectimpl.ConstructorBinding
import reflectimpl.ConstructorLazy
import reflectimpl.DescriptorText
import reflectimpl.ModuleLazy
import reflectimpl.SignatureMapper
import resolving.ContainerScope
import storage.ConstructorLazyInterface
import types.AbstractType
import types.DeferredType
import types.TypeArgumentWrapperItem
import types.TypeSubstitutor
import typesystem.FunctionVisitorHolder
import typesystem.LazyHolder

// One lambda class serving many call sites; caseIndex selects which body runs.
class DispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds case 11, so invoking it navigates the navigator to the given shoppable data.
     */
    constructor(navigator: Navigator, data: ShoppableData, flag: Boolean) : this(11, navigator, data)

    /**
     * Any caseIndex not listed, negative or above 28, falls to the final else branch and is
     * handled as a qualifier merge.
     */
    override fun invoke(): Any? {
        val first = capturedFirst
        val second = capturedSecond
        return when (caseIndex) {
            // Store comes from the provider's fragment; extras and scope from the captured
            // fragment. All three go to ViewModelResolver with a null final argument.
            0 -> {
                val viewModelStore = (second as GuidelineFragmentProvider).fragment.viewModelStore
                val fragment = first as GuidelineFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = InjectionScopes.scopeOf(fragment)
                ViewModelResolver.resolve(GuidelineViewModel::class, viewModelStore, extras, scope, null)
            }
            1 -> {
                // The owner's fragment is cast to HomeFragment to reach its store; a different
                // fragment type there throws ClassCastException.
                val viewModelStore = ((second as FragmentOwnerLambda).fragment as HomeFragment).viewModelStore
                val fragment = first as HomeFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = InjectionScopes.scopeOf(fragment)
                ViewModelResolver.resolve(HomeViewModel::class, viewModelStore, extras, scope, null)
            }
            2 -> {
                val viewModelStore = (second as DetailLibraryOwnerLambda).fragment.viewModelStore
                val fragment = first as DetailLibraryFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = InjectionScopes.scopeOf(fragment)
                ViewModelResolver.resolve(LorviTroRepository::class, viewModelStore, extras, scope, null)
            }
            3 -> {
                val viewModelStore = ((second as FragmentOwnerLambda).fragment as LibraryFragment).viewModelStore
                val fragment = first as LibraryFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = InjectionScopes.scopeOf(fragment)
                ViewModelResolver.resolve(LorviTroRepository::class, viewModelStore, extras, scope, null)
            }
            4 -> {
                // Here the store owner is whatever the owner lambda returns when invoked, not a
                // fragment field, so the ViewModel can be scoped beyond the ad fragment.
                val viewModelStore = ((second as FragmentOwnerLambda).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment = first as NativeAdFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = InjectionScopes.scopeOf(fragment)
                ViewModelResolver.resolve(AdViewModel::class, viewModelStore, extras, scope, null)
            }
            5 -> {
                // Same as case 4 but the owner lambda is the onboarding one; the ViewModel type is
                // again AdViewModel.
                val viewModelStore = ((second as OnboardingOwnerLambda).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment = first as CommonOnBoardingModuleFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = InjectionScopes.scopeOf(fragment)
                ViewModelResolver.resolve(AdViewModel::class, viewModelStore, extras, scope, null)
            }
            6 -> {
                val viewModelStore = ((second as FragmentOwnerLambda).fragment as MainFragment).viewModelStore
                val fragment = first as MainFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = InjectionScopes.scopeOf(fragment)
                ViewModelResolver.resolve(MainViewModel::class, viewModelStore, extras, scope, null)
            }
            7 -> {
                val viewModelStore = (second as PreviewArgumentsProvider).fragment.viewModelStore
                val fragment = first as PreviewFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = InjectionScopes.scopeOf(fragment)
                ViewModelResolver.resolve(LorviTroRepository::class, viewModelStore, extras, scope, null)
            }
            8 -> {
                // Loads data for a proto type message through the factory and decoder reached from
                // the holder's context components.
                val context = (first as TaggedHolder).context
                (context.components as ProtoStore).factory.loadForType(second as TypeMessage, context.decoder as Decoder)
            }
            9 -> {
                val viewModelStore = (second as ReelItemArgumentsGetter).fragment.viewModelStore
                val fragment = first as ReelItemFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = InjectionScopes.scopeOf(fragment)
                // The reel item fragment resolves GuidelineViewModel, not the reels ViewModel used
                // by case 10.
                ViewModelResolver.resolve(GuidelineViewModel::class, viewModelStore, extras, scope, null)
            }
            10 -> {
                val viewModelStore = (second as ReelsArgumentsGetter).fragment.viewModelStore
                val fragment = first as ReelsFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = InjectionScopes.scopeOf(fragment)
                ViewModelResolver.resolve(ReelsViewModel::class, viewModelStore, extras, scope, null)
            }
            11 -> {
                // Returns Unit after navigating, so the result carries nothing.
                val data = second as ShoppableData
                (first as Navigator).navigate(data)
                Unit
            }
            12 -> {
                val classProtoContext = first as ClassProtoContext
                val protoStoreFactory = (classProtoContext.context.components as ProtoStore).factory
                // The entries loaded for the container and projection are turned into a list
                // before return.
                protoStoreFactory.loadForEntry(classProtoContext.container, second as TypeProjection).toList()
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val type = ((second as DeferredType).computation as () -> Any?).invoke() as TypeMarker
                first as FunctionVisitorHolder
                type as AbstractType
            }
            14 -> {
                val viewModelStore = ((second as FragmentOwnerLambda).fragment as SplashFragment).viewModelStore
                val fragment = first as SplashFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = InjectionScopes.scopeOf(fragment)
                ViewModelResolver.resolve(SplashViewModel::class, viewModelStore, extras, scope, null)
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val supertypes = ((first as LazyHolder).supertypes as Lazy<*>).value as List<TypeArgumentWrapperItem>?
                (supertypes ?: emptyList()).map { it.refine(second as FunctionVisitorHolder) }
            }
            16 -> ViewModelLookup.lookup(first as ViewModelLookup, second as KClass<*>)
            17 -> {
                val bindingDelegate = first as BindingDelegate
                val container = bindingDelegate.container
                val name = second as String
                val signature = bindingDelegate.signature
                // "<init>" is the JVM name for constructors, so it selects the container's
                // constructors instead of a named function lookup.
                val members = if (name == "<init>") {
                    container.constructors().toList()
                } else {
                    container.functionsNamed(ClassName.identifier(name))
                }
                // A member matches when its mapped JVM signature, rendered as a string, equals the
                // delegate's signature exactly.
                val matching = members.filter { SignatureMapper.mapSignature(it).asString() == signature }
                // Zero matches and ambiguous matches both fail. For example, two candidates
                // mapping to the same signature give size 2 and throw. The message lists every
                // candidate, one per line, or says no members were found.
                if (matching.size != 1) {
                    @Suppress("UNCHECKED_CAST")
                    val allMembers = members.joinToString("\n", transform = DescriptorText.RENDERER as (MemberFunction) -> CharSequence)
                    throw UnsupportedPropertyException(
                        "Function '" + name + "' (JVM signature: " + signature + ") not resolved in " + container + ':' +
                            (if (allMembers.isEmpty()) " no members found" else "\n" + allMembers)
                    )
                }
                // Cannot throw here because the size was just checked to be exactly 1.
                matching.single()
            }
            18 -> {
                val constructorBinding = first as ConstructorBinding
                // Converts the binding type's arguments into KTypeProjection values; a type with
                // no arguments gives an empty list at once.
                val arguments = constructorBinding.type.arguments()
                if (arguments.isEmpty()) {
                    emptyList<KTypeProjection>()
                } else {
                    // One lazy value is shared by all arguments in this call. Publication mode
                    // lets concurrent first reads compute it and keeps the first published result.
                    val parameterizedTypeArguments = lazy(LazyThreadSafetyMode.PUBLICATION, ConstructorLazy(constructorBinding, 0))
                    arguments.mapIndexed { index, typeProjection ->
                        if (typeProjection.isStar()) {
                            // Star arguments map straight to STAR with no type built.
                            KTypeProjection.STAR
                        } else {
                            val argumentType = typeProjection.type
                            // A Java type for the argument is attached only when a second value
                            // was captured; otherwise the built type has none.
                            val javaType = if (second == null) null else ArgumentJavaType(constructorBinding, index, parameterizedTypeArguments)
                            val type = ConstructorBinding(argumentType, javaType)
                            // The projection kind's ordinal picks the variance: 0 is invariant, 1
                            // is in, 2 is out. For example, an ordinal of 2 yields
                            // KTypeProjection(OUT, type), and any other ordinal throws.
                            when (Ordinals.ordinalOf(typeProjection.projectionKind())) {
                                0 -> KTypeProjection.invariant(type)
                                1 -> KTypeProjection(KVariance.IN, type)
                                2 -> KTypeProjection(KVariance.OUT, type)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
            // Renders an annotation-like string: "@" plus the class's canonical name, then the map
            // entries joined by ", " inside parentheses. An empty map gives "()".
            19 -> buildString {
                append('@')
                append((first as Class<*>).canonicalName)
                @Suppress("UNCHECKED_CAST")
                (second as Map<*, *>).entries.joinTo(this, ", ", "(", ")", transform = EntryText.RENDERER as (Map.Entry<*, *>) -> CharSequence)
            }
            20 -> {
                val listVisitor = first as ListVisitor
                // Creates the visitor's instance only on the first invocation; later calls keep
                // the existing one and return Unit.
                if (listVisitor.instance == null) {
                    listVisitor.instance = listVisitor.create(second as FactoryInput)
                }
                Unit
            }
            21 -> {
                val factory = first as BuiltInClassFactory
                val module = factory.module
                val container = factory.containerProvider.invoke(module)
                // The built class gets a single supertype, the module's Any type.
                val supertypes = listOf(module.builtIns.anyType())
                val storage = second as ConstructorLazyInterface
                val result = LazyValue(container, BuiltInClassFactory.CLASS_NAME, 4, 2, supertypes, storage)
                // The member scope is given the result itself, so the class must exist before
                // setup can attach the scope.
                result.setup(ClassMemberScope(storage, result), emptySet(), null)
                result
            }
            22 -> {
                val builtIns = first as PlatformBuiltIns
                val builtInsModule = builtIns.builtInsModule
                val moduleLazy = ModuleLazy(builtIns, 5)
                val storage = second as ConstructorLazyInterface
                // Wraps the built-ins module and the storage, plus a module lazy built from the
                // same built-ins.
                ModuleHolder(builtInsModule, storage, moduleLazy)
            }
            23 -> {
                val moduleHolder = first as ModuleHolder
                val module = moduleHolder.settings().module
                val classPath = BuiltInClassFactory.CLASS_PATH
                val ownerModule = moduleHolder.settings().module
                val storage = second as ConstructorLazyInterface
                // The class path is resolved in the settings module; the missing-classes fallback
                // gets the storage and owner module. The class's default type is returned.
                ClassLookup.findClass(module, classPath, MissingClasses(storage, ownerModule)).defaultType
            }
            24 -> {
                val classHolder = first as ClassHolder
                val outerScope = classHolder.scope
                val components = outerScope.components as ContextHolder
                // A new holder is built from the same component references, field by field, so the
                // new scope gets its own holder instance rather than sharing the outer one.
                val copiedComponents = ContextHolder(
                    components.storage,
                    components.classSource,
                    components.binaryFinder,
                    components.descriptorResolver,
                    components.propagator,
                    components.errorReporter,
                    components.initializerEvaluator,
                    components.conversionResolver,
                    components.sourceFactory,
                    components.moduleResolver,
                    components.partProvider,
                    components.loopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.qualifierResolver,
                    components.enhancement,
                    components.classesTracker,
                    components.settings,
                    components.typeChecker,
                    components.enhancementState,
                    components.moduleFinder
                )
                val qualifiersDelegate = outerScope.qualifiersDelegate
                val typeParameters = outerScope.typeParameters as TypeParameterScope
                // The new scope keeps the outer scope's type parameters and qualifier delegate, so
                // only the holder instance differs.
                val scope = ContainerScope(copiedComponents, typeParameters, qualifiersDelegate as Lazy<*>)
                val containingDeclaration = classHolder.containingDeclaration
                // The new class holder keeps the old containing declaration and source class and
                // takes the captured value as its extra declaration.
                ClassHolder(scope, containingDeclaration, classHolder.sourceClass, second as ContainingDeclaration)
            }
            25 -> {
                val aliasConstants = first as AliasConstants
                val storage = aliasConstants.storage
                val underlyingConstructorDescriptor = second as AliasHolder
                // The captured value must be both an alias holder and a base function, since it is
                // cast to each in turn.
                val annotations = (underlyingConstructorDescriptor as AnnotatedElement).annotations
                val underlyingFunction = second as BaseFunction
                val kind = underlyingFunction.kind
                val typeAliasDescriptor = aliasConstants.typeAliasDescriptor
                val source = typeAliasDescriptor.source
                // The result is built before the substitutor is known; it is returned only when a
                // substitutor exists.
                val result: BaseFunction = AliasConstants(
                    storage, aliasConstants.typeAliasDescriptor, underlyingConstructorDescriptor, aliasConstants, annotations, kind, source
                )
                // A type alias with no expanded type yields no substitutor, and so a null result.
                val substitutor = if (typeAliasDescriptor.expandedTypeOrNull() == null) {
                    null
                } else {
                    TypeSubstitutor.create(typeAliasDescriptor.expandedType())
                }
                // Without a substitutor no constructor is produced.
                if (substitutor == null) {
                    null
                } else {
                    // Receivers are rewritten through the substitutor; a missing dispatch receiver
                    // stays null.
                    val dispatchReceiver = underlyingFunction.dispatchReceiverParameter?.substitute(substitutor)
                    val contextReceivers = underlyingFunction.contextReceiverParameters.map { it.substitute(substitutor) }
                    // Takes type parameters from the alias, value parameters from the captured
                    // constants, and the alias visibility. A null return type fails here with
                    // NullPointerException.
                    result.initialize(
                        null,
                        dispatchReceiver,
                        contextReceivers,
                        typeAliasDescriptor.typeParameters(),
                        aliasConstants.valueParameters(),
                        aliasConstants.returnType!!,
                        1,
                        typeAliasDescriptor.visibility
                    )
                    result
                }
            }
            // Looks up the built-in class by its fully qualified name in the components' module
            // and returns its default type.
            26 -> ((first as ContainerScope).components as ContextHolder).module.builtIns
                .getBuiltInClassByFqName((second as ClassNameHolder).fqName).defaultType
            27 -> {
                val applicationContext = first as Context
                val name = (second as PreferencesSpec).name
                // The data-store file name is the spec name plus ".preferences_pb"; a name of
                // "settings" gives "settings.preferences_pb" under the app's data-store directory.
                applicationContext.dataStoreFile(name + ".preferences_pb")
            }
            28 -> {
                val additionalAnnotations = (second as Annotated).annotations
                val scope = first as ContainerScope
                val components = scope.components as ContextHolder
                // Forces the scope's lazy type qualifiers, then merges in the annotations of the
                // captured annotated element.
                val typeQualifiers = (scope.typeQualifiers as Lazy<*>).value as QualifierSet
                components.qualifierResolver.merge(typeQualifiers, additionalAnnotations)
            }
            else -> {
                val scope = first as ContainerScope
                // Same merge as case 28, but the captured value is already an annotation set
                // instead of an annotated element.
                val additionalAnnotations = second as AnnotationSet
                val components = scope.components as ContextHolder
                val typeQualifiers = (scope.typeQualifiers as Lazy<*>).value as QualifierSet
                components.qualifierResolver.merge(typeQualifiers, additionalAnnotations)
            }
        }
    }
}
