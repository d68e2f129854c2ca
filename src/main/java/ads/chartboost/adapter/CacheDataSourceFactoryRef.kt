package ads.chartboost.adapter

import R6.u_2
import S6.b_2
import S6.d_2

/** Two-arg factory that builds a cached-over-upstream data-source factory. */
object CacheDataSourceFactoryRef : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Argument order matters: the first must be b_2, the second u_2, or the casts throw.
        val cache = p1 as b_2
        val upstream = p2 as u_2
        val value = d_2()
        value.a = cache
        value.d = upstream
        value.c = true
        return value
    }
}
