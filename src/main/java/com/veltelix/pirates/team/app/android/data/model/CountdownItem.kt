/*
 * Preset countdown lengths, each with an icon, a display label and a duration.
 */
package com.veltelix.pirates.team.app.android.data.model

import androidx.annotation.DrawableRes
import com.veltelix.pirates.team.app.android.R

/**
 * Entries are declared in ascending duration, so ordinal order matches duration order.
 */
enum class CountdownItem(
    @DrawableRes
    val imageCountdown: Int,
    val displayTime: String,
    val duration: Int
) {
    _0S(
        imageCountdown = R.drawable.ic_0s,
        displayTime = "Os",
        duration = 0
    ),
    _3S(
        imageCountdown = R.drawable.ic_3s,
        displayTime = "3s",
        duration = 3
    ),
    _5S(
        imageCountdown = R.drawable.ic_5s,
        displayTime = "5s",
        duration = 5
    ),
    _10S(
        imageCountdown = R.drawable.ic_10s,
        displayTime = "10s",
        duration = 10
    ),
    _15S(
        imageCountdown = R.drawable.ic_15s,
        displayTime = "15s",
        duration = 15
    ),


}
