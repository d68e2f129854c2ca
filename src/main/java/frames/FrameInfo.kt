package frames

/**
 * The touch geometry of one resolved frame: the touch point, the end values, the trim offsets and
 * the scale. A resolver reuses one instance and overwrites it on every call.
 */
class FrameInfo(val kind: Int) {
    /**
     * Plain Java fields with no getters; scale defaults to 1, the neutral value, and the rest to
     * zero or null.
     */
    @JvmField
    var pointX: Float = 0f

    @JvmField
    var pointY: Float = 0f

    @JvmField
    var endX: Any? = null

    @JvmField
    var endY: Any? = null

    @JvmField
    var trimX: Float = 0f

    @JvmField
    var trimY: Float = 0f

    @JvmField
    var scale: Float = 1f
}
