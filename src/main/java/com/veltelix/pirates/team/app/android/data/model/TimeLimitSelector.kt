/*
 * Pairs a TimeLimit with whether it is selected, which defaults to false.
 */
package com.veltelix.pirates.team.app.android.data.model

data class TimeLimitSelector(
    val timeLimit: TimeLimit,
    val selected: Boolean = false
)
