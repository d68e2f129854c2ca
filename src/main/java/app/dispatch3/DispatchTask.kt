/*
 * Runs one deferred call, with flag choosing which of nine actions to perform on the stored
 * target, argument and integer code. Two constructors fix the flag for specific ad types, and the
 * general one accepts any flag. Callers must therefore pair the flag with matching target and
 * argument types, or run() throws a ClassCastException. Flags 3 and 4 deliver activity results
 * through ComponentResultRegistry, while flag 1 and the default branch fan an event out to a set
 * of listener holders.
 */
package app.dispatch3

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import app.activityresult.ComponentResultRegistry
import app.chartboost.ads.ShowableAd
import app.chartboost.callbacks.AdEventCallback
import app.engagement.EngagementListener
import app.listeners.ListenerEvent
import app.listeners.ListenerHolder
import app.player.PlayerListenerEvent
import app.player.PlayerListenerHolder
import app.render.gl.RenderResource
import app.ads.interstitial.ResultCallback
import app.resultholder.PendingValue
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.ads.mediation.chartboost.k_2
import com.inmobi.media.S9_2
import com.inmobi.media.q1_2
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class DispatchTask : Runnable {
    /**
     * Any value outside 0 to 7, including a negative one, takes the player-listener fan-out.
     */
    val flag: Int
    val target: Any?
    val argument: Any?
    val code: Int

    constructor(ad: q1_2, event: S9_2, code: Int) {
        flag = 5
        target = ad
        argument = event
        this.code = code
    }

    constructor(target: Any?, code: Int, argument: Any?, flag: Int) {
        this.flag = flag
        this.target = target
        this.code = code
        this.argument = argument
    }

    constructor(callback: AdEventCallback?, ad: ShowableAd?, name: String?, code: Int) {
        flag = 7
        target = callback
        argument = ad
        this.code = code
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (flag) {
            0 -> (target as ResultRelay).receiver.onResult(code, argument as Serializable?)
            1 -> {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed
                // during the listener calls do not disturb the loop. Released holders are skipped.
                // A code of -1 records no flag, but the holder is still marked pending and
                // invoked.
                for (holder in target as CopyOnWriteArraySet<ListenerHolder>) {
                    if (!holder.released) {
                        val code = this.code
                        if (code != -1) {
                            holder.flags.add(code)
                        }
                        holder.pending = true
                        (argument as ListenerEvent).invoke(holder.listener)
                    }
                }
            }
            2 -> MaxAdPlacer.b(target as MaxAdPlacer, code, argument as Collection<Int>)
            3 -> {
                // The value goes to the callback registered for the request code's key, or is kept
                // in parsedResults when no callback exists. With a callback, delivery happens only
                // if the key was still in launchedKeys; since the key is removed there, a second
                // run for the same code delivers nothing.
                val value = (argument as PendingValue).value as Serializable?
                val registry = target as ComponentResultRegistry
                // A request code with no mapped key is dropped silently.
                val key = registry.keysByRequestCode[code]
                if (key != null) {
                    val entry = registry.callbacksByKey[key]
                    // The existing comment covers the null-callback case. Storing the value after
                    // removing any raw result leaves only the parsed value for a later
                    // registration.
                    if (entry?.callback == null) {
                        // No callback registered yet: keep the result until one is
                        registry.pendingResults.remove(key)
                        registry.parsedResults[key] = value
                    } else {
                        val callback = entry.callback as ResultCallback<Any?>
                        if (registry.launchedKeys.remove(key)) {
                            callback.onActivityResult(value)
                        }
                    }
                }
            }
            4 -> {
                // An IntentSender failure is reported as result code 0 (RESULT_CANCELED), with the
                // exception put under the AndroidX intent-sender extra and dispatched for the
                // request code.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        argument as IntentSender.SendIntentException?
                    )
                (target as ComponentResultRegistry).dispatchResult(code, 0, intent)
            }
            5 -> q1_2.a(target as q1_2, argument as S9_2, code)
            6 -> (target as EngagementListener).onGreatestScrollPercentageIncreased(code, argument as Bundle)
            7 -> {
                // Nothing happens when the callback is null or not a k_2, or when the ad is null;
                // otherwise the ad and code are handed over wrapped in a RenderResource.
                val callback = target as AdEventCallback?
                if (callback != null && callback is k_2) {
                    val ad = argument as ShowableAd?
                    if (ad != null) {
                        callback.g(RenderResource(ad, code))
                    }
                }
            }
            else -> {
                // Same fan-out as flag 1, but over PlayerListenerHolder instances with a
                // PlayerListenerEvent.
                for (holder in target as CopyOnWriteArraySet<PlayerListenerHolder>) {
                    if (!holder.released) {
                        val code = this.code
                        if (code != -1) {
                            holder.flags.add(code)
                        }
                        holder.pending = true
                        (argument as PlayerListenerEvent).invoke(holder.listener)
                    }
                }
            }
        }
    }
}
