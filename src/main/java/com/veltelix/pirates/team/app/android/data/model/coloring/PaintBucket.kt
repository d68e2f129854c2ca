/*
 * Describes one paint bucket, with its index, hex colour, background and placement text, parceled
 * by @Parcelize.
 */
package com.veltelix.pirates.team.app.android.data.model.coloring

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaintBucket(
    val index: Int,
    val hexColor: String,
    val background: String,
    val position: String,
) : Parcelable {
    /**
     * A position string that matches no constant falls back to TOP_LEFT.
     */
    fun toPainterPosition(): PainterPosition =
        PainterPosition.fromValue(position) ?: PainterPosition.TOP_LEFT
}
