// Stand-in for Media3 PlayerView's private image output handler (not public in the served Media3): shows the bitmap
// in the view's exo_image ImageView, or hides it for null.
package ads.engine.events

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.media3.ui.PlayerView

object PlayerViewImage {
    @JvmStatic
    fun onImageAvailable(playerView: PlayerView, bitmap: Bitmap?) {
        val imageView = playerView.findViewById<ImageView>(androidx.media3.ui.R.id.exo_image) ?: return
        imageView.setImageBitmap(bitmap)
        imageView.visibility = if (bitmap != null) View.VISIBLE else View.GONE
    }
}
