/*
 * Describes one positioned node of a battle graph, loaded from JSON and parcelled by Parcelize.
 * Moshi skips the bitmap, leaving it null unless it is set later in code.
 */
package com.veltelix.pirates.team.app.android.data.model.battle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import android.graphics.Bitmap
import com.veltelix.pirates.team.app.android.data.model.Calculation
import com.squareup.moshi.Json as JsonField

@Parcelize
data class Node(
    val id: Int,
    val x: Float,
    val y: Float,
    var calculation: Calculation = Calculation(),
    val imageUrl: String? = null,
    @JsonField(name = "show_win") val showWin: Boolean = false,
    @JsonField(ignore = true) var bitmap: Bitmap?=null // Store the bitmap here

) : Parcelable
