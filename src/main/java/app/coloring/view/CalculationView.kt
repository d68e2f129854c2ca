/*
 * Shows two calculations side by side, each as its text over a coloured circle chosen by its
 * operator. Callers pass a CalculationPair to setCalculations, which can be called again to
 * replace both sides.
 */
package app.coloring.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ViewCountdownBinding
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.BattleOperator
import com.veltelix.pirates.team.app.android.data.model.CalculationPair

class CalculationView(context: Context) : ConstraintLayout(context, null, 0) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child during
     * construction and the binding is ready before the first setCalculations call.
     */
    private val binding = ViewCountdownBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCalculations(pair: CalculationPair) {
        binding.run {
            pair.left.let {
                // The when has no else branch, so a new BattleOperator value won't compile until
                // it gets a colour here. Plus and minus are red; multiply and divide are green.
                val res = when (it.operator) {
                    BattleOperator.PLUS, BattleOperator.MINUS -> R.drawable.red_circle
                    BattleOperator.MULTIPLY, BattleOperator.DIVIDE -> R.drawable.green_circle
                }
                left.setBackgroundResource(res)
                _1stNumber.text = it.calculationStr
            }
            pair.right.let {
                // Same operator-to-colour mapping as the left side, so a colour change has to be
                // made in both places.
                val res = when (it.operator) {
                    BattleOperator.PLUS, BattleOperator.MINUS -> R.drawable.red_circle
                    BattleOperator.MULTIPLY, BattleOperator.DIVIDE -> R.drawable.green_circle
                }
                right.setBackgroundResource(res)
                _2ndNumber.text = it.calculationStr
            }
        }
    }
}
