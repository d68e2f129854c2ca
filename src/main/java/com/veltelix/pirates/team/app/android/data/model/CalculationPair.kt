package com.veltelix.pirates.team.app.android.data.model

/**
 * Two calculations shown side by side; each defaults to "+0".
 */
data class CalculationPair(
    val left: Calculation = Calculation(),
    val right: Calculation = Calculation(),
)
