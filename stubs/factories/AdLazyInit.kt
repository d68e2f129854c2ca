// Stand-in for a lazy initializer of the Chartboost SDK (one of its compiler-merged lambdas, not served): only the
// kind this code creates, 8, which builds the ad container of a format from the SDK's dependency container.
package factories

import ads.chartboost.adapter.AdContainer
import ads.chartboost.adapter.AdFormat
import ads.chartboost.adapter.DependencyContainer

class AdLazyInit(@JvmField val kind: Int, @JvmField val receiver: Any?, @JvmField val arg: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> AdContainer(arg as AdFormat?, DependencyContainer.components.callbackProvider())
        else -> throw IllegalArgumentException("kind $kind")
    }
}
