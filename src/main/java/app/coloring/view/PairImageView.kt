/*
 * Custom constraint layout that inflates a two-image layout into itself and displays an ImagePair,
 * loading the pair's left image into the first answer image and the right image into the second.
 */
package app.coloring.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.veltelix.pirates.team.app.android.data.model.battle.ImagePair
import com.veltelix.pirates.team.app.android.databinding.ViewPairImageBinding
import encoding.loadGithubImagePlain

class PairImageView(context: Context) : ConstraintLayout(context, null, 0) {
    private val binding: ViewPairImageBinding = ViewPairImageBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCalculations(pair: ImagePair) {
        binding.imAnswer1.loadGithubImagePlain(pair.left)
        binding.imAnswer2.loadGithubImagePlain(pair.right)
    }
}
