// Stand-in for the Chartboost SDK's internal dependency container (obfuscated A1, not served): only the
// chain this app's code reads (A1_2.b.a.e().p.value).
package ads.chartboost.adapter

class A1_2 private constructor() {
    @JvmField
    val a: Component = Component()

    class Component {
        fun e(): Dependencies = Dependencies
    }

    object Dependencies {
        @JvmField
        val p: Lazy<a2_2> = lazy { a2_2() }
    }

    companion object {
        @JvmField
        val b: A1_2 = A1_2()
    }
}
