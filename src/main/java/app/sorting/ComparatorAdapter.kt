package app.sorting

import graph.GraphNode
import app.ranking.RankScorer
import dev.bandb.graphview.layouts.tree.BuchheimWalkerLayoutManager
import dev.bandb.graphview.layouts.tree.P0

// The mode picks the ordering: 0 and the default sort by score, highest first; 1 sorts tree nodes by depth.
class ComparatorAdapter(
    val target: Any,
    val mode: Int,
) : Comparator<Any?> {
    override fun compare(
        o1: Any?,
        o2: Any?,
    ): Int =
        when (mode) {
            0 -> {
                val c = target as ItemScorer
                // The operands are reversed to sort highest first. For example, with o1 scoring 3
                // and o2 scoring 7, 7 - 3 = 4, so o2 sorts first.
                c.score(o2) - c.score(o1)
            }

            1 -> {
                val c = target as BuchheimWalkerLayoutManager
                // Sorts ascending by depth, so shallower nodes come first. Both arguments must be
                // GraphNode.
                c.P0(o1 as GraphNode).depth.compareTo(c.P0(o2 as GraphNode).depth)
            }

            else -> {
                val c = target as RankScorer
                c.score(o2) - c.score(o1)
            }
        }
}
