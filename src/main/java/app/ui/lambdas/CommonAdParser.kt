/*
 * Implements one zero-argument lambda whose integer kind picks what it computes from a single
 * untyped target. Most kinds cast the target and return it, read a fragment's arguments, or make
 * one delegating call. Four kinds run private helpers with more logic. The supertype and
 * member-name helpers group or collect member names. The class-loader helper turns classpath
 * directories and jar archives into file-system roots, parsing each jar's ZIP central directory by
 * hand. The navigation helper builds a controller for a host fragment, attaches it to the
 * fragment's lifecycle and restores saved back-stack state before it sets a graph. The instance
 * holds no state beyond target and kind, so each invoke works only from those two fields.
 */
package app.ui.lambdas

import android.os.Parcelable
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment
import app.onboarding.NativeAdFragment
import app.setting.LanguageFragmentDependency
import app.views.PostRunnable
import app.views.PostingView
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.library.LibraryFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.MainFragment
import com.veltelix.pirates.team.app.android.ui.fragments.setting.LanguageFragmentApp
import com.veltelix.pirates.team.app.android.ui.fragments.share.ShareFragment
import com.veltelix.pirates.team.app.android.ui.fragments.splash.SplashFragment
import com.language_onboard.ui.fragment.OBParentFragment
import com.language_onboard.ui.fragment.language.CommonLanguageFragment
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda shared by several call sites; [kind] selects the computation
 * that runs against [target].
 */
class CommonAdParser(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Chooses the branch from kind alone. When target does not have the type a kind expects, the
     * cast throws ClassCastException instead of returning null.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0, 2 and 20 return the fragment's arguments Bundle and throw
            // IllegalStateException when it is null, so callers never receive a null bundle.
            0 -> {
                val fragment = target as OBParentFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            // Kinds 1, 3, 9, 25 and 27 return the target itself after a checked cast, so the
            // lambda just supplies an object it already holds.
            1 -> target as HomeFragment
            2 -> {
                val fragment = target as CommonLanguageFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            3 -> target as LibraryFragment
            4 -> (target as NativeAdFragment).requireActivity()
            5 -> connectSupertypeMembers(target as Dc.h_2)
            6 -> {
                // Here the target is itself a zero-argument function. Its result is unwrapped
                // through h() only when it is a Dc.j_2, and is otherwise returned as it is.
                val scope = (target as () -> Any?).invoke() as Dc.n_2
                if (scope is Dc.j_2) scope.h() else scope
            }
            7 -> {
                val scope = target as Dc.s_2
                scope.i(Z8.U_2.a(scope.b, null, 3))
            }
            8 -> Kc.Y_2((target as Kc.Y_2).f())
            9 -> target as MainFragment
            10 -> E8.n_2(target as d0.j_2)
            11 -> scanClassLoaderSources(target as Ed.e_2)
            12 -> {
                val view = target as PostingView
                // Posting puts the runnable on the view's message queue rather than running it
                // now. The branch returns Unit because nothing is computed.
                view.post(PostRunnable(view, 3))
                Unit
            }
            // The map's keys are filtered on two conditions, then mapped. A key in Gc.g_2.c is
            // dropped even when the first condition holds.
            13 -> ((target as Hc.d_2).l.f as LinkedHashMap<*, *>).keys
                .filter { key -> (key as tc.b_2).b.e().d() && !Gc.g_2.c.contains(key) }
                .map { key -> (key as tc.b_2).i() }
            14 -> {
                val navController = target as I1.K_2
                I1.L(navController.a, navController.u)
            }
            15 -> I1.D_2(target as String, null, null)
            16 -> Z8.h5_2.a(target as LanguageFragmentApp).a(null, LanguageFragmentDependency::class, null)
            17 -> collectMemberNames(target as v2.l)
            18 -> {
                val scope = target as Ic.q_2
                val nonDeclaredNames = scope.n()
                // A null from n() passes straight through as the result, so callers must handle
                // null and not only an empty set.
                if (nonDeclaredNames == null) {
                    null
                } else {
                    tb.C_2.c(tb.C_2.c(scope.m(), scope.c.c.keys), nonDeclaredNames)
                }
            }
            19 -> {
                val descriptor = target as Ic.v_2
                val context = descriptor.n
                tb.k_2.f0((context.b as Gc.i_2).e.r(descriptor.o, context.c as qc.f_2))
            }
            20 -> {
                val fragment = target as ShareFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            21 -> createNavController(target as NavHostFragment)
            22 -> Kc.f_2((target as Kc.h_2).b())
            23 -> Kc.c_2.s((target as Kc.G_2).a)
            24 -> Mc.i_2.c(Mc.h_2.CANNOT_COMPUTE_ERASED_BOUND, (target as v2.b_2).toString())
            25 -> target as SplashFragment
            26 -> {
                val producer = (target as Lc.i_2).b
                // A missing producer gives null, not an empty list. When present, its result is
                // cast to List and fails if it is anything else.
                if (producer != null) producer.invoke() as List<*> else null
            }
            27 -> target as Nd.a_2
            28 -> Pb.s0_2.a((target as Pb.E_2).a())
            else -> Pb.H_2(target as Pb.I_2)
        }
    }

    /**
     * Pools the members of every supertype, groups them by name, then by whether they are Vb.t_2.
     * Each group goes to wc.m.c.h with the same result list wrapped in Dc.g_2. Result starts empty
     * and is reached only through that wrapper, so whatever it holds at the end arrives that way.
     */
    private fun connectSupertypeMembers(scope: Dc.h_2): Any? {
        val declaredFunctions = scope.h()
        val result = ArrayList<Vb.j_2>(3)
        val containingClass = scope.b
        val supertypeMembers = ArrayList<Vb.j_2>()
        for (supertype in containingClass.o().g()) {
            supertypeMembers.addAll(Z8.U_2.a(supertype.z(), null, 3))
        }
        // Members that are not Vb.c_2 are dropped. groupBy keeps the order in which names first
        // appear across the supertypes.
        val membersByName = supertypeMembers.filterIsInstance<Vb.c_2>().groupBy { it.name }
        for ((name, group) in membersByName) {
            // functions and non-functions with the same name are overridden separately
            for ((isFunction, descriptors) in group.groupBy { it is Vb.t_2 }) {
                // Only function groups are matched against declaredFunctions by name. For example,
                // two supertype functions foo and one property foo form two calls, and only the
                // function call gets the local foo functions.
                val fromCurrent = if (isFunction) {
                    declaredFunctions.filter { it.name == name }
                } else {
                    emptyList()
                }
                wc.m.c.h(name, descriptors, fromCurrent, containingClass, Dc.g_2(result, scope))
            }
        }
        return tb.k_2.Q(Tc.k_2.d(result), declaredFunctions)
    }

    /**
     * Scans two classpath queries. Empty-path resources that are plain files become directory
     * roots. Each MANIFEST.MF found inside a jar opens that jar as a zip file system.
     */
    private fun scanClassLoaderSources(resourceFileSystem: Ed.e_2): Any? {
        val classLoader = resourceFileSystem.b
        val systemFileSystem = resourceFileSystem.c

        val fileRoots = ArrayList<Pair<Any, Any>>()
        for (url in Collections.list(classLoader.getResources(""))) {
            // Only the "file" protocol produces a root here. Other URLs, such as jar ones, are
            // skipped in this loop.
            val root = if (url.protocol != "file") {
                null
            } else {
                Pair(systemFileSystem, P8.a_2.p(File(url.toURI())))
            }
            if (root != null) {
                fileRoots.add(root)
            }
        }

        val jarRoots = ArrayList<Pair<Any, Any>>()
        for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
            val urlString = url.toString()
            var root: Pair<Any, Any>? = null
            if (Vc.q_2.m(urlString, "jar:file:", false)) {
                // The search starts at offset 6, and the result ends a substring that begins at 4,
                // dropping the four-character "jar:" prefix. A result of -1 leaves root null, so
                // that URL is skipped.
                val suffixStart = Vc.i_2.A(urlString, 6, "!")
                if (suffixStart != -1) {
                    val zipPath = P8.a_2.p(File(URI.create(urlString.substring(4, suffixStart))))
                    // use closes the file handle even when parsing throws, so a malformed archive
                    // does not leak it.
                    val zipFileSystem = systemFileSystem.c(zipPath).use { fileHandle ->
                        var scanOffset = fileHandle.c() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.c())
                        }
                        // The scan reaches back at most 65536 bytes, which covers the longest
                        // comment a 16-bit length can express. It is clamped at 0 for small files.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        lateinit var record: Ed.d_2
                        var commentByteCount = 0
                        // scan backwards for the end of central directory signature
                        while (true) {
                            // A fresh source opens at every candidate offset and is closed in
                            // finally, whether the signature matched or not.
                            val source = Z8.a0_2.d(fileHandle.f(scanOffset))
                            try {
                                if (source.readIntLe() == 101010256) {
                                    // Masking with 0xffff reads the shorts as unsigned, so a raw
                                    // -1 becomes 65535 rather than a negative count.
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    // Multi-disk archives fail here: both disk numbers must be 0
                                    // and the per-disk count must equal the total.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // These 4 bytes are the central directory size, which this
                                    // reader does not need.
                                    source.skip(4L)
                                    // The offset is masked to unsigned 32 bits so that offsets
                                    // above 2 GB do not turn negative.
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentByteCount = source.readShortLe().toInt() and 0xffff
                                    record = Ed.d_2(entryCount, centralDirectoryOffset, commentByteCount)
                                    // the archive comment is skipped, not kept
                                    source.readUtf8(commentByteCount.toLong())
                                    break
                                }
                            } finally {
                                source.close()
                            }
                            // Moves back one byte at a time until the signature matches or the
                            // search window runs out.
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }

                        // In the ZIP format, the 20-byte zip64 locator sits right before the
                        // classic end record. It is only checked when that position is above
                        // offset 0.
                        val zip64LocatorOffset = scanOffset - 20
                        if (zip64LocatorOffset > 0L) {
                            val zip64Record = Z8.a0_2.d(fileHandle.f(zip64LocatorOffset)).use { locator ->
                                // zip64 end of central directory locator signature
                                if (locator.readIntLe() == 117853008) {
                                    val diskWithCentralDirectory = locator.readIntLe()
                                    val zip64RecordOffset = locator.readLongLe()
                                    // After the record offset comes the total disk count, and any
                                    // value other than 1 means a spanned archive.
                                    if (locator.readIntLe() != 1 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    Z8.a0_2.d(fileHandle.f(zip64RecordOffset)).use { zip64Source ->
                                        val signature = zip64Source.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + Ed.b_2.c(101075792) +
                                                    " but was " + Ed.b_2.c(signature)
                                            )
                                        }
                                        // Skips the 8-byte record size and the two 2-byte version
                                        // fields.
                                        zip64Source.skip(12L)
                                        val diskNumber = zip64Source.readIntLe()
                                        val diskWithCentralDirectoryStart = zip64Source.readIntLe()
                                        val entryCount = zip64Source.readLongLe()
                                        if (entryCount != zip64Source.readLongLe() || diskNumber != 0 ||
                                            diskWithCentralDirectoryStart != 0
                                        ) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 8-byte central directory size before the
                                        // 64-bit offset.
                                        zip64Source.skip(8L)
                                        val centralDirectoryOffset = zip64Source.readLongLe()
                                        // The comment length comes from the classic record,
                                        // because the zip64 record does not replace it.
                                        Ed.d_2(entryCount, centralDirectoryOffset, commentByteCount)
                                    }
                                } else {
                                    null
                                }
                            }
                            if (zip64Record != null) {
                                // When present, the zip64 values replace the 16-bit count and
                                // 32-bit offset, which may be truncated in large archives.
                                record = zip64Record
                            }
                        }

                        val centralDirectoryOffset = record.b
                        val entryCount = record.a
                        val entries = ArrayList<Ed.f_2>()
                        Z8.a0_2.d(fileHandle.f(centralDirectoryOffset)).use { source ->
                            var index = 0L
                            while (index < entryCount) {
                                val entry = Ed.b_2.d(source)
                                // A local header at or past the central directory cannot be valid,
                                // so the whole archive is rejected.
                                if (entry.e >= centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Entries that fail R8.b_2.g are still read, so index counts every
                                // entry and the source stays aligned on the next one.
                                if (R8.b_2.g(entry.a)) {
                                    entries.add(entry)
                                }
                                index++
                            }
                        }
                        Dd.O_2(zipPath, systemFileSystem, Ed.b_2.b(entries))
                    }
                    root = Pair(zipFileSystem, Ed.e_2.e)
                }
            }
            if (root != null) {
                jarRoots.add(root)
            }
        }
        // Jar roots are passed first and directory roots second.
        return tb.k_2.Q(jarRoots, fileRoots)
    }

    /**
     * Collects names of supertype members that are Yb.M_2 or Vb.L, then adds the names of every
     * function and property in classProto, resolved through context.c. The HashSet drops
     * duplicates, so a name that is both inherited and declared appears once.
     */
    private fun collectMemberNames(owner: v2.l): Any? {
        val names = HashSet<tc.f_2>()
        val descriptor = owner.g as Ic.j_2
        for (supertype in descriptor.p.g()) {
            for (member in Z8.U_2.a(supertype.z(), null, 3)) {
                if (member !is Yb.M_2 && member !is Vb.L) {
                    continue
                }
                names.add(member.name)
            }
        }
        val classProto = descriptor.g
        val context = descriptor.n
        for (function in classProto.s) {
            names.add(Z8.G4_2.b(context.c as qc.f_2, function.h))
        }
        for (property in classProto.t) {
            names.add(Z8.G4_2.b(context.c as qc.f_2, property.h))
        }
        // The same set is passed as both arguments.
        return tb.C_2.c(names, names)
    }

    /**
     * Fails fast when the fragment is not yet attached, because the controller needs its context.
     */
    private fun createNavController(fragment: NavHostFragment): I1.K_2 {
        val context = fragment.context
            ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
        val navController = I1.K_2(context)
        // Moves the observer off the previous owner's lifecycle before it joins this fragment's,
        // so it is never registered with two owners.
        if (fragment != navController.n) {
            val previousOwner = navController.n
            val observer = navController.r
            if (previousOwner != null) {
                val lifecycle = previousOwner.lifecycle
                if (lifecycle != null) {
                    lifecycle.b(observer)
                }
            }
            navController.n = fragment
            fragment.lifecycle.a(observer)
        }
        val viewModelStore = fragment.viewModelStore
        if (navController.o != Z8.X4_2.b(viewModelStore)) {
            // The ViewModelStore may change only while navController.g is empty. After that it
            // throws.
            if (!navController.g.isEmpty()) {
                throw IllegalStateException("ViewModelStore should be set before setGraph call")
            }
            navController.o = Z8.X4_2.b(viewModelStore)
        }
        // The dialog navigator is added before the fragment navigator, and both use the child
        // fragment manager.
        val dialogNavigator = K1.d_2(fragment.requireContext(), fragment.childFragmentManager)
        val navigatorProvider = navController.u
        navigatorProvider.a(dialogNavigator)
        val navigatorContext = fragment.requireContext()
        val childFragmentManager = fragment.childFragmentManager
        val id = fragment.id
        // fall back to the default container view id when the fragment has none
        val containerId = if (id == 0 || id == -1) 2131362823 else id
        navigatorProvider.a(K1.f_2(navigatorContext, childFragmentManager, containerId))

        // The registry returns null on a first creation, and then nothing is restored.
        val savedState = fragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
        if (savedState != null) {
            // The class loader must be set before reading the Parcelable arrays, so back-stack
            // states can be unparcelled.
            savedState.classLoader = context.classLoader
            navController.d = savedState.getBundle("android-support-nav:controller:navigatorState")
            navController.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
            val backStackStates = navController.m_2
            backStackStates.clear()
            val destinationIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
            val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
            // Destination ids and back-stack ids are paired by position, so the id at index 2 maps
            // to the string at index 2. The map is filled only when both lists were saved.
            if (destinationIds != null && backStackIds != null) {
                var index = 0
                for (destinationId in destinationIds) {
                    navController.l_2.put(destinationId, backStackIds[index])
                    index++
                }
            }
            val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
            if (stateIds != null) {
                for (stateId in stateIds) {
                    val parcelableArray: Array<Parcelable>? =
                        savedState.getParcelableArray("android-support-nav:controller:backStackStates:$stateId")
                    if (parcelableArray != null) {
                        // ArrayDeque keeps the saved order of each back stack as it is rebuilt.
                        val states = ArrayDeque<NavBackStackEntryState>(parcelableArray.size)
                        for (parcelable in parcelableArray) {
                            states.addLast(parcelable as NavBackStackEntryState)
                        }
                        backStackStates.put(stateId, states)
                    }
                }
            }
            navController.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
        }
        // Registers the provider after the saved state is consumed, so the next save writes the
        // controller's current state under the same key.
        fragment.savedStateRegistry.c("android-support-nav:fragment:navControllerState", K1.m(navController, 0))

        val graphIdState = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
        if (graphIdState != null) {
            // A graph id saved by an earlier instance overrides fragment.d before it is used
            // below.
            fragment.d = graphIdState.getInt("android-support-nav:fragment:graphId")
        }
        fragment.savedStateRegistry.c("android-support-nav:fragment:graphId", K1.m(fragment, 1))

        val graphId = fragment.d
        val navInflater = navController.B
        // A saved or preset graph id wins and is set with null start arguments. Only when it is 0
        // are the arguments' graph id and start-destination arguments used, and when both ids are
        // 0 no graph is set.
        if (graphId != 0) {
            navController.t((navInflater.value as I1.L).b(graphId), null)
        } else {
            val arguments = fragment.arguments
            var argumentGraphId = 0
            if (arguments != null) {
                argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId")
            }
            val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
            if (argumentGraphId != 0) {
                navController.t((navInflater.value as I1.L).b(argumentGraphId), startDestinationArgs)
            }
        }
        return navController
    }
}
