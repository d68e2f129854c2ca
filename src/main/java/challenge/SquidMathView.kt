package challenge

import android.content.Context

/**
 * The squid-game calculation battle: the same rounds and scoring as CalculateBattleView.
 */
class SquidMathView(context: Context) : CalculateBattleView(context)
