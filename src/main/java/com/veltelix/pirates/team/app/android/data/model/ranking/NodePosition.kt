/*
 * Names the side, LEFT or RIGHT, of a NodeRound entry.
 */
package com.veltelix.pirates.team.app.android.data.model.ranking

enum class NodePosition {
    LEFT,
    RIGHT
}
