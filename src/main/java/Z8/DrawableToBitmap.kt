package Z8

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * The drawable as a bitmap: a bitmap drawable gives its own bitmap, any other drawable is drawn at
 * its intrinsic size (1 x 1 when it has none).
 */
fun Drawable.drawableToBitmap(): Bitmap =
    toBitmap(intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1))
