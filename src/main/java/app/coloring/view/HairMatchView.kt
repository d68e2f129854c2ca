package app.coloring.view

import android.content.Context
import android.graphics.PointF
import app.ui.binding.HairMatchBinding
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.coloring.HairMatch
import encoding.ImageBinding

/**
 * Hair match: three head parts (default1..3) and three hair pieces (hair1..3) below them. Each
 * piece is dragged (PieceDragListener) onto a head part; a piece that comes within swipeThreshold
 * snaps onto it and records "headId,hairId". Once three pairs are recorded they are checked
 * against the challenge's default_hair_pairs.
 */
class HairMatchView(context: Context) : BaseBoardView(context) {

    val binding: HairMatchBinding = inflate(R.layout.view_hair_match) { HairMatchBinding.bind(this) }

    /** Last raw touch point of the piece being dragged. */
    val startPoint = PointF()

    /** Snap distance between a piece's and a head part's top-left corners: half a piece. */
    val swipeThreshold: Float get() = binding.hairOne.width / 2f

    /** Recorded "headId,hairId" pairs; a set, so staying on a snapped head records it once. */
    val touchedViews = linkedSetOf<String>()

    /**
     * Reading this before a HairMatch is bound throws; start2 checks isInitialized for that
     * reason.
     */
    lateinit var hairMatch: HairMatch

    init {
        listOf(binding.hairOne, binding.hairTwo, binding.hairThree).forEach {
            // Each piece gets its own listener, holding this board and the piece view.
            it.setOnTouchListener(PieceDragListener(this, it))
        }
    }

    override suspend fun bindData(list: List<BaseDataConfig>) {
        super.bindData(list)
        val config = list.firstOrNull { it is HairMatch } as? HairMatch ?: return
        hairMatch = config
        // Each view is paired with the part whose id becomes its tag.
        val heads = listOf(binding.fragment to config.default1, binding.items to config.default2, binding.item to config.default3)
        val pieces = listOf(binding.hairOne to config.hair1, binding.hairTwo to config.hair2, binding.hairThree to config.hair3)
        // All six images are preloaded before any view is loaded.
        preloadImages((heads + pieces).map { it.second.url })
        // The tags are the ids the recorded pairs are made of.
        (heads + pieces).forEach { (view, part) ->
            view.tag = part.id
            ImageBinding.loadGithubImagePlain(view, part.url)
        }
    }

    override fun start2() {
        // Without a bound challenge the pieces stay put.
        running = ::hairMatch.isInitialized
    }
}
