/*
 * Lists the sixteen painter placements, grouped by edge, and looks one up from text without regard
 * to case.
 */
package com.veltelix.pirates.team.app.android.data.model.coloring

import java.util.Locale

enum class PainterPosition {
    TOP_LEFT,
    TOP_RIGHT,
    TOP_CENTER,

    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    BOTTOM_CENTER,

    LEFT_TOP,
    LEFT_TOP_MID,
    LEFT_CENTER,
    LEFT_BOTTOM_MID,
    LEFT_BOTTOM,

    RIGHT_TOP,
    RIGHT_TOP_MID,
    RIGHT_CENTER,
    RIGHT_BOTTOM_MID,
    RIGHT_BOTTOM,

    ;

    companion object {
        // Case-insensitive lookup by constant name
        fun fromValue(value: String): PainterPosition? = entries.firstOrNull {
            // Locale.ROOT keeps lowercasing the same whatever the device locale, so "left_center"
            // and "LEFT_CENTER" both match; with no match the result is null.
            it.name.lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT)
        }
    }
}
