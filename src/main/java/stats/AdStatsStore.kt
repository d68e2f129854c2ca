package stats

/** Click-through statistics per ad unit id, kept for the life of the process. */
class AdStatsStore {
    val entries = LinkedHashMap<String, AdStatsEntry>()

    /** Clicks per impression of [adUnitId] in percent; 0 when the unit has no impressions yet. */
    fun ctr(adUnitId: String): Double {
        // An unknown id reads as 0 and adds no entry.
        val entry = entries[adUnitId] ?: return 0.0
        if (entry.impressions == 0) return 0.0
        // For example, 3 clicks over 200 impressions gives 1.5.
        return entry.clicks * 100.0 / entry.impressions
    }

    /** Gives out the one shared store. */
    class Pool {
        private val store = AdStatsStore()

        fun statsStore(): AdStatsStore = store
    }

    companion object {
        @JvmField
        val pool = Pool()
    }
}
