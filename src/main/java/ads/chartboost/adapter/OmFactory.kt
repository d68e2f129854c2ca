/*
 * Implements two-argument function objects whose mode selects the product: mode 0 builds an
 * OmEventCallbackImpl from its two arguments, and any other mode builds OmImpressionEvents from an
 * ImpressionDependency's fields plus a nullable ViewGroup. The companion holds one instance per
 * mode.
 */
package ads.chartboost.adapter

import android.view.ViewGroup
import callbacks.OmEventCallbackImpl
import kotlin.jvm.internal.Lambda

internal class OmFactory<in T1, in T2, out R>(
    arity: Int,
    private val mode: Int
) : Function2<T1, T2, R>, Lambda<R>(arity) {
    companion object {
        @JvmField
        val sessionFactory: OmFactory<OmCallback, EventType, OmEventCallbackImpl> =
            OmFactory(2, 0)
        @JvmField
        val impressionFactory: OmFactory<ImpressionDependency, ViewGroup?, OmImpressionEvents> =
            OmFactory(2, 1)
    }

    /**
     * The casts hold only for instances whose type arguments match their mode, as the two
     * companion instances do.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: T1, p2: T2): R = when (mode) {
        0 -> {
            OmEventCallbackImpl(p1 as OmCallback, p2 as EventType) as R
        }
        else -> {
            (p1 as ImpressionDependency)
            OmImpressionEvents(
                p1.viewHolder,
                p1.cb,
                p1.type,
                p2 as ViewGroup?,
                p1.viewability1,
                p1.viewability2,
                p1.viewability3
            ) as R
        }
    }
}
