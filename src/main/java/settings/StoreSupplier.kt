/*
 * Function0 that reads p.value on each call and casts it; a mismatched type throws.
 */
package settings

val storeSupplier = object : Function0<ads.chartboost.adapter.a2_2> {
    override operator fun invoke() = ads.chartboost.adapter.A1_2.b.a.e().p.value as ads.chartboost.adapter.a2_2
}
