package adconfig

/** Look and timing of a full-screen native placement, as the remote config's native settings give them. */
data class NativeAdConfig(
    val background: String = "",
    val titleColor: String = "",
    val countdownTime: Int = 0,
    val delayTime: Int = 0,
    val layoutRes: String = "",
    val metaLayoutRes: String = "",
    val hideMediaViewEnable: Boolean = false,
    val hideNativeEnable: Boolean = false,
    val delayActiveButton: Int = 0,
    /** Positions of the ad's views that take no click. */
    val nonClickablePos: List<Int> = emptyList(),
    val delayActiveNativeView: Int = 0,
    val blurBackground: Boolean = false,
    val confirmClickNative: Boolean = false,
    val countdownReload: Int = 0,
    val loadingTime: Int = 0,
    val loadingEnable: Boolean = false,
    val adNativeType: String = "",
)
