/*
 * Holds an ad session and two event objects, each null until set, and compares holders by value
 * across those three fields.
 */
package ads.chartboost.adapter

class OmSessionHolder {

    var omSession: AdSessionImpl? = null
    var omAdEvents: AdEvents? = null
    var mediaEvents: AdEvents? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OmSessionHolder) return false

        if (omSession != other.omSession) return false
        if (omAdEvents != other.omAdEvents) return false
        if (mediaEvents != other.mediaEvents) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so a holder with all three fields null hashes to 0. Mixing the
        // fields with 31 in the same order that equals checks them keeps equal holders hashing
        // alike.
        var result = omSession?.hashCode() ?: 0
        result = 31 * result + (omAdEvents?.hashCode() ?: 0)
        result = 31 * result + (mediaEvents?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OMSessionHolder(" +
                "omSession=$omSession, " +
                "omAdEvents=$omAdEvents, " +
                "mediaEvents=$mediaEvents" +
                ")"
    }
}
