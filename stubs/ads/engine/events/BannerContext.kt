// Stand-in for an ad SDK's internal view state holder (not served): only the state items this app's code reads.
package ads.engine.events

class BannerContext {
    @JvmField
    val state: State = State()

    class State {
        @JvmField
        var items: Any? = null
    }
}
