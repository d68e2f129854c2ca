// Stand-in for a lazy initializer of the Chartboost SDK (one of its compiler-merged lambdas, not served): only the
// kind this code creates, 29, which builds the interstitial API (a stand-in that caches no ad).
package lambdas

import core.InterstitialApi

class ValueLambda(@JvmField val receiver: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        29 -> InterstitialApi()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
