/*
 * Groups a left and a right Calculation, each defaulting to PLUS with unit 0.0.
 */
package com.veltelix.pirates.team.app.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalculationPair(
    val left: Calculation = Calculation(),
    val right: Calculation = Calculation(),
) : Parcelable
