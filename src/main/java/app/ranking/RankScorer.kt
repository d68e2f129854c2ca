package app.ranking

/** Gives a ranked entry its score; ComparatorAdapter's default mode sorts entries by it, highest first. */
fun interface RankScorer {
    /**
     * Larger scores sort earlier. item may be null.
     */
    fun score(item: Any?): Int
}
