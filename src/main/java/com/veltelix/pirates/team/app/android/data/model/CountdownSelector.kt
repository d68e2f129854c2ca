/*
 * Pairs a countdown preset with whether it is selected, unselected by default.
 */
package com.veltelix.pirates.team.app.android.data.model

data class CountdownSelector(
    val countDownItem: CountdownItem,
    val isSelected: Boolean = false
)
