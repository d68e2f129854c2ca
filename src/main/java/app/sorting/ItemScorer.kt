package app.sorting

/** Gives an item its score; ComparatorAdapter's mode 0 sorts items by it, highest first. */
fun interface ItemScorer {
    /**
     * Higher scores sort first in mode 0. item may be null.
     */
    fun score(item: Any?): Int
}
