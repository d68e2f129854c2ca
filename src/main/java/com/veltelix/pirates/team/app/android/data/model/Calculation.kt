package com.veltelix.pirates.team.app.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.DecimalFormat
import util.StringUtils

@Parcelize
data class Calculation(
    val unit: Double = 0.0,
    val operator: BattleOperator = BattleOperator.PLUS
) : Parcelable {
    /**
     * Shows at most two decimals with no trailing zeros: 3.0 with PLUS gives "+3", 2.456 with
     * MINUS gives "-2.46".
     */
    val decimalFormat = DecimalFormat("#.##")

    // Always derived from operator and unit; the stored value is never read.
    var calculationStr: String = ""
        get() = StringUtils.concat(operator.symbol, decimalFormat.format(unit))

}
