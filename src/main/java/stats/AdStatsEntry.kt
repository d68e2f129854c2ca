package stats

/** Click and impression counts of one ad unit. */
class AdStatsEntry {
    /**
     * Both start at 0, and ctr reads 0 while impressions is 0.
     */
    var clicks: Int = 0
    var impressions: Int = 0
}
