/*
 * Builds presenter objects from four untyped arguments: one class backs two factories, and its
 * variant number picks whether invoke creates a BannerPresenter or a PresenterBinding. Callers use
 * the two companion instances, since the constructor is private.
 */
package ads.chartboost.adapter

import binding.PresenterBinding
import dispatch.DispatchContext
import display.DisplayParams
import kotlin.jvm.internal.Lambda

class BannerPresenterFactory private constructor(
    // selects which object this factory builds
    private val variant: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Each argument is cast to the type the chosen build expects, so a wrong type throws
     * ClassCastException when invoked.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any {
        return if (variant == 0) {
            // The fourth argument fills the third constructor slot and the third fills the fourth;
            // only d may be null.
            BannerPresenter(
                a as AdSession,
                b as AdListenerConfig,
                d as ViewEventSink?,
                c as DispatchContext,
            )
        } else {
            // Any variant other than 0 builds this.
            PresenterBinding(
                (a as AdContext).b,
                ViewCallbackAdapter(
                    (b as ViewContainerProvider).a,
                    d as AdComponent,
                ),
                c as DisplayParams,
            )
        }
    }

    companion object {
        val BANNER_PRESENTER_FACTORY: BannerPresenterFactory = BannerPresenterFactory(0)
        val PRESENTER_BINDING_FACTORY: BannerPresenterFactory = BannerPresenterFactory(1)
    }
}
