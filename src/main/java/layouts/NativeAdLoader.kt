package layouts

import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * View binding of a video card (the recommended-video item): the card root, its thumbnail, credit
 * and caption texts and the heart button. kind tells which item layout it was built for.
 */
class NativeAdLoader(
    val cardView: MaterialCardView,
    val thumbnail: AppCompatImageView,
    val credit: MaterialTextView,
    val caption: MaterialTextView,
    val button: MaterialButton,
    val kind: Int,
) {
    /**
     * root and cardView are the same view; kind does not change which views are held.
     */
    val root: MaterialCardView get() = cardView
}
