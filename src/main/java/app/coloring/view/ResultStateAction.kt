/*
 * Sets a BattleView's result labels: the matching label shows and the other hides, while disabled
 * is made visible for either outcome.
 */
package app.coloring.view

import encoding.AdViewUtils

internal fun BattleView.showWinResult() {
    binding.run {
        AdViewUtils.setVisible(
            tvWin
        )
        AdViewUtils.setGone(
            tvLose
        )
        AdViewUtils.setVisible(
            disabled
        )
    }
}

internal fun BattleView.showLoseResult() {
    binding.run {
        AdViewUtils.setVisible(
            tvLose
        )
        AdViewUtils.setVisible(
            disabled
        )
        AdViewUtils.setGone(
            tvWin
        )
    }
}
