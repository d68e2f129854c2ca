/*
 * Bundles a graph's nodes with the edges connecting them; Parcelize generates its parcel code.
 */
package com.veltelix.pirates.team.app.android.data.model.battle

import kotlinx.parcelize.Parcelize
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig

@Parcelize
data class NodeWithEdge(
    val nodes: List<Node>,
    val edges: List<Edge>,
) : BaseDataConfig()
