/*
 * Packs a kind code, a receiver, an argument and a flag into one Runnable, and run picks its
 * branch by kind. Kind 0 animates a MaterialCardView back to rest and then runs a
 * DeferredClickAction, kind 1 picks a fragment from two y0_2 operations, and the other kinds pass
 * the stored values to static helpers. The kind is fixed at construction, so each instance always
 * does the same thing.
 */
package app.coloring.view

import androidx.fragment.app.o0_2
import androidx.fragment.app.y0_2
import app.reels.action.DeferredClickAction
import com.applovin.impl.gc_2
import com.applovin.impl.x1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.material.card.MaterialCardView
import com.inmobi.media.A4
import com.inmobi.media.Y1_2
import com.inmobi.media.w6_2
import com.inmobi.media.y6
import com.ironsource.lk
import com.ironsource.sdk.controller.v_2
import com.unity3d.mediation.LevelPlayAdInfo
import transition.SharedElementViews

// Runs one of several deferred actions, selected by kind.
class DispatchRunnable : Runnable {
    /**
     * Values 0 through 7 each have their own branch in run; any other value goes to the last
     * branch.
     */
    val kind: Int
    val receiver: Any?
    val argument: Any?
    val flag: Boolean

    /**
     * Fixes kind at 1 and stores the two operations and isPop; sharedElements is not kept.
     */
    constructor(inOperation: y0_2?, outOperation: y0_2?, isPop: Boolean, sharedElements: SharedElementViews?) {
        kind = 1
        receiver = inOperation
        argument = outOperation
        flag = isPop
    }

    /**
     * The three general constructors take the same four values and only the position of the
     * Boolean tells them apart.
     */
    constructor(receiver: Any?, argument: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
        this.flag = flag
    }

    constructor(receiver: Any?, flag: Boolean, argument: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.flag = flag
        this.argument = argument
    }

    constructor(flag: Boolean, receiver: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.receiver = receiver
        this.argument = argument
    }

    override fun run() {
        val receiver = this.receiver
        val flag = this.flag
        val argument = this.argument
        when (kind) {
            0 -> {
                (receiver as MaterialCardView).animate().scaleX(1.0f).scaleY(1.0f).rotation(0.0f).setDuration(300L)
                    .withEndAction(DeferredClickAction(argument as GuessCardView, flag, 2)).start()
            }

            1 -> {
                // These casts are non-null, so kind 1 throws if either operation is null; with
                // flag set the out operation's fragment is used, otherwise the in operation's.
                val inOperation = receiver as y0_2
                val outOperation = argument as y0_2
                val transitionImpl = o0_2.a
                val inFragment = inOperation.c
                val outFragment = outOperation.c
                if (flag) {
                    outFragment.enterTransitionCallback
                } else {
                    inFragment.enterTransitionCallback
                }
            }

            // Kinds 2 to 7 and the default branch cast to nullable types, so a null value passes
            // through but a value of another type throws ClassCastException.
            2 -> gc_2.o(flag, receiver as MaxAdRequestListener?, argument as String?)

            3 -> gc_2.h(flag, receiver as MaxAdRevenueListener?, argument as MaxAd?)

            4 -> x1_2.a(receiver as x1_2?, flag, argument as Runnable?)

            5 -> lk.h(receiver as lk?, flag, argument as LevelPlayAdInfo?)

            6 -> v_2.r_2.b(receiver as v_2.r_2?, flag, argument as String?)

            7 -> Y1_2.c(receiver as String?, flag, argument as A4?)

            else -> w6_2.a(receiver as w6_2?, argument as y6?, flag)
        }
    }
}
