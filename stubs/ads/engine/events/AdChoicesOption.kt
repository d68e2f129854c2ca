// Stand-in for an ad SDK's internal one-shot option runner (not served): only the static call this app's code
// makes; the stand-in has no option to run.
package ads.engine.events

class AdChoicesOption {
    companion object {
        @JvmStatic
        fun run(option: AdChoicesOption, items: Any?) {
        }
    }
}
