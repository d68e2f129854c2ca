/*
 * Holds the start and end node numbers of one link; Parcelize generates its parcel code.
 */
package com.veltelix.pirates.team.app.android.data.model.battle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Edge(
    val startNode: Int,
    val endNode: Int
) : Parcelable
