/*
 * Combines several unrelated roles in one class: Kind, fixed by the chosen constructor, decides
 * what the shared slots Mask, Flags and Visible hold. Kind 0 watches connectivity, 1 and 4 hold a
 * HandlerBroadcastReceiver, 3 handles interstitial callbacks, 5 builds a Glide registry, 6 tracks
 * requests and 7 compares type constructors. Secondary constructors run the primary constructor
 * and init block first, then fill the slots, and each method casts them to what its own kind
 * stored.
 */
package components

import playback.HandlerBroadcastReceiver
import playback.PlayerHolder
import descriptors.CallableDescriptor
import descriptors.TypeParameterDescriptor
import types.TypeConstructor
import equivalence.DescriptorEquivalence
import matchers.DescriptorMatcher
import checkers.TypeConstructorEquality
import supplier.ValueSupplier
import adcallback.InterstitialCallback
import requests.TrackedRequest
import network.ConnectivityState
import memo.MemoizedSupplier
import connectivity.ConnectivityManagerSource
import player.PlaybackListener
import events.EventDispatcher
import encoding.AdFlags
import encoding.CloseableUtils
import encoding.CompanionBannerData
import encoding.GeneratedModule
import app.ads.listener.AdLoadCallback
import app.ads.interstitial.NetworkType

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Trace
import android.util.Log

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss
import com.bumptech.glide.Glide

import java.util.Collections
import java.util.WeakHashMap

class ComponentHub(
    private val Kind: Int

) : ValueSupplier, InterstitialCallback, TypeConstructorEquality {
    /**
     * Visible means something different per kind: registered, re-entry guard, event mode, paused
     * state or matcher option.
     */
    private var Mask: Any? = null
    private var Flags: Any? = null
    private var Visible = false

    companion object {
        @Volatile
        private var Instance: ComponentHub? = null

        /**
         * Double-checked locking on a volatile field builds one kind 0 instance from the
         * application context; later calls return it whatever context they pass.
         */
        fun from(context: Context): ComponentHub {
            if (Instance == null) {
                synchronized(ComponentHub::class.java) {
                    if (Instance == null) {
                        Instance = ComponentHub(context.applicationContext)
                    }
                }
            }
            return Instance!!
        }
    }


    /**
     * Flags starts as an empty listener set; Mask becomes a ConnectivityState over a memoized
     * ConnectivityManagerSource and a listener bound to this hub.
     */
    constructor(context: Context) : this(0) {
        Flags = HashSet<Any?>()
        val connectivitySource = ConnectivityManagerSource(context)
        val memoizedSupplier = MemoizedSupplier(connectivitySource)
        val listener = ConnectivityListener(this)
        Mask = ConnectivityState(memoizedSupplier, listener)
    }

    /**
     * Kinds 1 and 4 differ only in listener type and the final HandlerBroadcastReceiver argument;
     * Mask keeps the application context used to unregister it.
     */
    constructor(context: Context, handler: Handler, playerHolder: PlayerHolder) : this(1) {
        Mask = context.applicationContext
        Flags = HandlerBroadcastReceiver(this, handler, playerHolder, 0)
    }

    constructor(context: Context, handler: Handler, listener: PlaybackListener) : this(4) {
        Mask = context.applicationContext
        Flags = HandlerBroadcastReceiver(this, handler, listener, 1)
    }

    constructor(glide: Glide, modules: ArrayList<*>, generatedModule: GeneratedModule) : this(5) {
        Mask = glide
        Flags = modules
    }

    /**
     * Kind 7: both callables go into the matcher used by areEqual, and visible is passed as its
     * boolean option.
     */
    constructor(first: CallableDescriptor, second: CallableDescriptor, visible: Boolean) : this(7) {
        Visible = visible
        Mask = first
        Flags = second
    }

    /**
     * Kind 3: visible decides whether dismissal posts an event or runs the callback.
     */
    constructor(activity: Activity, visible: Boolean, callback: AdLoadCallback) : this(3) {
        Mask = activity
        Visible = visible
        Flags = callback
    }

    init {
        // Kind 6 keeps every tracked request weakly plus a strong set of pending ones
        if (Kind == 6) {
            Mask = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
            Flags = HashSet<Any?>()
        }
    }

    /**
     * Equal constructors match at once; otherwise only two type-parameter declarations can match,
     * judged by DescriptorEquivalence with a matcher over the stored callables.
     */
    override fun areEqual(first: TypeConstructor, second: TypeConstructor): Boolean {
        val firstCallable = Mask as CallableDescriptor
        val secondCallable = Flags as CallableDescriptor
        return if (first == second) {
            true
        } else {
            val firstDeclaration = first.getDeclarationDescriptor()
            val secondDeclaration = second.getDeclarationDescriptor()
            if (firstDeclaration is TypeParameterDescriptor && secondDeclaration is TypeParameterDescriptor) {
                DescriptorEquivalence.areTypeParametersEquivalent(
                    firstDeclaration,
                    secondDeclaration,
                    Visible,
                    DescriptorMatcher(1, firstCallable, secondCallable),
                )
            } else {
                false
            }
        }
    }

    /**
     * Null counts as success; a request found in either set is removed and cleared, and one found
     * in neither returns false.
     */
    fun removeRequest(request: TrackedRequest?): Boolean {
        if (request == null) {
            return true
        }
        // Both removals run before the test, so a request held in both sets leaves both.
        val asSet = (Mask as MutableSet<Any?>).remove(request)
        val remove = (Flags as HashSet<Any?>).remove(request)
        if (!remove && !asSet) {
            return false
        }
        request.clear()
        return true
    }


    /**
     * Does nothing when already registered or when no listener is waiting; otherwise samples
     * activeNetwork before registering the callback.
     */
    fun registerNetworkCallback() {
        if (Visible || (Flags as HashSet<*>).isEmpty()) {
            return
        }

        val connectivityState = Mask as ConnectivityState
        connectivityState.isConnected =
            ((connectivityState.connectivityManager as MemoizedSupplier).get() as ConnectivityManager).activeNetwork != null
        var hasRegistered = true
        try {
            ((connectivityState.connectivityManager as MemoizedSupplier).get() as ConnectivityManager)
                .registerDefaultNetworkCallback(connectivityState.networkCallback as DefaultNetworkCallback)
        } catch (e: RuntimeException) {
            // Priority 5 is Log.WARN; failure leaves Visible false so a later call retries.
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e)
            }
            hasRegistered = false
        }
        Visible = hasRegistered
    }

    /**
     * Visible records registration, so a second call returns instead of unregistering again, which
     * Context.unregisterReceiver rejects with IllegalArgumentException.
     */
    fun unregisterReceiver2() {
        if (!Visible) {
            return
        }
        (Mask as Context).unregisterReceiver(Flags as HandlerBroadcastReceiver)
        Visible = false
    }

    /**
     * Visible is set before building and never cleared, so any second call, nested or later,
     * throws.
     */
    override fun get(): Any? {
        if (Visible) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        this.Visible = true
        CompanionBannerData.beginSection("Glide registry")
        try {
            return CloseableUtils.createRegistry(this.Mask as Glide, this.Flags as ArrayList<*>)
        } finally {
            // Runs even when createRegistry throws.
            Trace.endSection()
        }
    }

    /**
     * A pending activity started with request code 1001 is finished once, clearing the flag first;
     * then Visible chooses between posting OnInterstitialAdDismiss and running the stored
     * callback.
     */
    override fun onInterstitialDismissed(networkType: NetworkType) {
        val activity = Mask as Activity
        if (AdFlags.activityPending) {
            AdFlags.activityPending = false
            activity.finishActivity(1001)
        }
        if (Visible) {
            EventDispatcher.getDefault().post(OnInterstitialAdDismiss())
        } else {
            (Flags as AdLoadCallback).run()
        }
    }

    /**
     * Same steps as onInterstitialDismissed.
     */
    override fun onInterstitialClosed(s: String) {
        val activity = Mask as Activity
        if (AdFlags.activityPending) {
            AdFlags.activityPending = false
            activity.finishActivity(1001)
        }
        if (Visible) {
            EventDispatcher.getDefault().post(OnInterstitialAdDismiss())
        } else {
            (Flags as AdLoadCallback).run()
        }
    }

    /**
     * Only finishes a pending activity; no event or callback follows.
     */
    override fun onInterstitialHidden(networkType: NetworkType) {
        val activity = Mask as Activity
        if (AdFlags.activityPending) {
            AdFlags.activityPending = false
            activity.finishActivity(1001)
        }
    }

    /**
     * Kind 6 reports the weakly tracked request count and Visible as isPaused.
     */
    override fun toString(): String {
        return when (this.Kind) {
            6 -> {
                "${super.toString()}{numRequests=${(Mask as Set<*>).size}, isPaused=$Visible}"
            }
            else -> {
                super.toString()
            }
        }
    }


}
