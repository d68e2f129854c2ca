// Stand-in for the Open Measurement SDK's (bundled in Chartboost) internal device volume state (not served): only
// the singleton accessor and the two fields this app's code touches.
package ads.chartboost.adapter

class VolumeState private constructor() {
    @JvmField
    var volumeSource: Any? = null

    @JvmField
    var observer: VolumeObserver? = null

    companion object {
        private val INSTANCE = VolumeState()

        @JvmStatic
        fun instance(): VolumeState = INSTANCE
    }
}
