/*
 * Pairs an index with a side and supplies a fixed default order of such pairs.
 */
package com.veltelix.pirates.team.app.android.data.model.ranking

data class NodeRound(
    val index: Int,
    val position: NodePosition
) {
    companion object {
        @JvmField
        val NODE_ROUND_DEFAULT = listOf(
            NodeRound(3, NodePosition.LEFT),
            NodeRound(4, NodePosition.LEFT),
            NodeRound(5, NodePosition.LEFT),
            NodeRound(6, NodePosition.LEFT),
            NodeRound(3, NodePosition.RIGHT),
            NodeRound(4, NodePosition.RIGHT),
            NodeRound(5, NodePosition.RIGHT),
            NodeRound(6, NodePosition.RIGHT),
            NodeRound(1, NodePosition.LEFT),
            NodeRound(2, NodePosition.LEFT),
            NodeRound(1, NodePosition.RIGHT),
            NodeRound(2, NodePosition.RIGHT),
            NodeRound(0, NodePosition.LEFT),
            NodeRound(0, NodePosition.RIGHT),
        )

    }
}
