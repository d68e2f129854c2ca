/*
 * Offers three time limits, with durations in milliseconds; 60000 is one minute.
 */
package com.veltelix.pirates.team.app.android.data.model

enum class TimeLimit(val displayText: String, val duration: Long) {
    _1M("1m", 60000L),
    _2M("2m", 120000L),
    _3M("3m", 180000L)
}
