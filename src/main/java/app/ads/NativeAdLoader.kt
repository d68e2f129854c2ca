package app.ads

import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * View binding of item_video_horizontal (a video card of a category list): the card root, its
 * thumbnail and the caption, credit and heart texts. kind tells which item layout it was built for.
 */
class NativeAdLoader(
    val card: MaterialCardView,
    val thumbnail: AppCompatImageView,
    val captionText: MaterialTextView,
    val creditText: MaterialTextView,
    val heartText: MaterialTextView,
    val kind: Int,
)
