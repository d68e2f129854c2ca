package com.veltelix.pirates.team.app.android.data.model.battle

/**
 * Links two nodes, which are referred to by Int as start and end.
 */
data class Edge(
    val startNode: Int,
    val endNode: Int
)
