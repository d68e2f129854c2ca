/*
 * Names the states a video recording can be in, including ERROR.
 */
package com.veltelix.pirates.team.app.android.data.model

enum class VideoRecordState {
    IDLE, COUNTDOWN, RECORDING, STOP, COMPLETED, ERROR,
}
