/*
 * Names four play states, from idle through saving to finished.
 */
package com.veltelix.pirates.team.app.android.data.model.coloring

enum class PlayState {
    IDLE,
    PLAYING,
    SAVING,
    FINISHED,
}
