package app.ads.interstitial

/**
 * The stack blur's tables, indexed by radius (0..254): a window sum is divided by (radius + 1)^2 as
 * (sum * multipliers[radius]) >> shifts[radius], the shift being the smallest that puts the multiplier
 * above 256 (up to 512).
 */
object BlurConfig {
    @JvmField
    val shifts = ByteArray(255) { radius ->
        val weight = (radius + 1) * (radius + 1)
        var shift = 0
        // Radius 2: weight 9 and 256 * 9 = 2304, so shift is 12 (4096).
        while ((1L shl shift) <= 256L * weight) shift++
        shift.toByte()
    }

    /**
     * Rounded up: radius 2 gives ceil(4096 / 9) = 456, so (sum * 456) >> 12 comes to about sum /
     * 9.
     */
    @JvmField
    val multipliers = ShortArray(255) { radius ->
        val weight = (radius + 1L) * (radius + 1L)
        (((1L shl shifts[radius].toInt()) + weight - 1) / weight).toInt().toShort()
    }
}
