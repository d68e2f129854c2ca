package app.coloring.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.coloring.HairMatch
import com.veltelix.pirates.team.app.android.data.model.coloring.HairMatchConfig
import encoding.ImageBinding

/**
 * Hair match: three faces in a row and three hair styles below. Tapping a hair style, then a face,
 * puts that hair on the face. Once every face has hair, the pairs are checked against the
 * challenge's default_hair_pairs, read as the hair id expected on each face in order.
 */
class HairMatchView(context: Context) : BaseBoardView(context) {

    private val faces = List(3) { ImageView(context) }
    private val hairOverlays = List(3) { ImageView(context) }
    private val hairs = List(3) { ImageView(context) }
    private val result = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 28f
        setTextColor(Color.WHITE)
    }
    private var config: HairMatch? = null
    private var selectedHair: HairMatchConfig? = null
    private val placed = arrayOfNulls<HairMatchConfig>(3)

    init {
        val size = (96 * resources.displayMetrics.density).toInt()
        val faceRow = LinearLayout(context).apply { gravity = Gravity.CENTER }
        faces.forEachIndexed { i, face ->
            faceRow.addView(FrameLayout(context).apply {
                addView(face, FrameLayout.LayoutParams(size, size))
                addView(hairOverlays[i], FrameLayout.LayoutParams(size, size))
                setOnClickListener { placeOn(i) }
            }, LinearLayout.LayoutParams(size, size))
        }
        val hairRow = LinearLayout(context).apply { gravity = Gravity.CENTER }
        hairs.forEachIndexed { i, hair ->
            hair.setOnClickListener { selectHair(i) }
            hairRow.addView(hair, LinearLayout.LayoutParams(size, size))
        }
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(faceRow)
            addView(result)
            addView(hairRow)
        }, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        ))
    }

    override suspend fun bindData(list: List<BaseDataConfig>) {
        super.bindData(list)
        val config = list.firstOrNull { it is HairMatch } as? HairMatch ?: return
        this.config = config
        val defaults = listOf(config.default1, config.default2, config.default3)
        val hairConfigs = listOf(config.hair1, config.hair2, config.hair3)
        preloadImages((defaults + hairConfigs).map { it.url })
        defaults.forEachIndexed { i, d -> ImageBinding.loadGithubImagePlain(faces[i], d.url) }
        hairConfigs.forEachIndexed { i, h -> ImageBinding.loadGithubImagePlain(hairs[i], h.url) }
    }

    override fun start2() {
        running = true
    }

    private fun selectHair(index: Int) {
        val config = config ?: return
        if (!running) return
        selectedHair = listOf(config.hair1, config.hair2, config.hair3)[index]
        hairs.forEachIndexed { i, view -> view.alpha = if (i == index) 1f else 0.5f }
    }

    private fun placeOn(faceIndex: Int) {
        val hair = selectedHair ?: return
        if (!running) return
        placed[faceIndex] = hair
        ImageBinding.loadGithubImagePlain(hairOverlays[faceIndex], hair.url)
        selectedHair = null
        hairs.forEach { it.alpha = 1f }
        if (placed.all { it != null }) {
            val expected = config?.defaultHairPairs ?: emptyList()
            val success = placed.map { it!!.id } == expected.take(3)
            result.setText(if (success) R.string.answer_is_true else R.string.answer_is_false)
            running = false
        }
    }
}
