// Stand-in for Media3's DashSegmentIndex (media3-exoplayer-dash is not served): only the members
// this app's code implements.
package loader

import range.UriRange

interface CollectionSizes {
    fun firstIndex(): Long
    fun firstAvailableIndex(periodDurationUs: Long, nowUnixTimeUs: Long): Long
    fun segmentIndexAt(timeUs: Long, periodDurationUs: Long): Long
    fun getTimeUs(segmentIndex: Long): Long
    fun segmentDurationUs(segmentIndex: Long, periodDurationUs: Long): Long
    fun segmentUri(segmentIndex: Long): UriRange
    fun segmentCount(periodDurationUs: Long): Long
    fun availableCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long
    fun nextAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long
    fun isExplicit(): Boolean
}
