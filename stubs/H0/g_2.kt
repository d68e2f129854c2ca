// Stand-in for the app's shrunk copy of Media3's DashSegmentIndex (obfuscated H0.g; the DASH module
// is not served): only the members this app's code implements.
package H0

interface g_2 {
    /** Duration of the segment. */
    fun b(index: Long, durationUs: Long): Long
    /** Number of available segments. */
    fun c(durationUs: Long, nowUs: Long): Long
    /** Time the next segment becomes available. */
    fun e(durationUs: Long, nowUs: Long): Long
    /** The segment's URI range. */
    fun g(index: Long): I0.j_2
    fun getTimeUs(index: Long): Long
    /** Segment number for a time. */
    fun i(timeUs: Long, durationUs: Long): Long
    /** Segment count. */
    fun j(durationUs: Long): Long
    /** Whether the index is explicit. */
    fun n(): Boolean
    /** First segment number. */
    fun q(): Long
    /** First available segment number. */
    fun r(durationUs: Long, nowUs: Long): Long
}
