// Stand-in for the old Bundleable Media3 Cue (in the served media3-common 1.11.1 its constructor and bundle keys
// are private and FIELD_BITMAP is gone): the bundle keys, in the same base-36 index form Media3 uses, and the
// constructor the app calls.
package app.captions

import android.graphics.Bitmap
import android.text.Layout
import app.bundle.Bundleable

class Cue(
    @JvmField val text: CharSequence?,
    @JvmField val textAlignment: Layout.Alignment?,
    @JvmField val multiRowAlignment: Layout.Alignment?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val line: Float,
    @JvmField val lineType: Int,
    @JvmField val lineAnchor: Int,
    @JvmField val position: Float,
    @JvmField val positionAnchor: Int,
    @JvmField val textSizeType: Int,
    @JvmField val textSize: Float,
    @JvmField val size: Float,
    @JvmField val bitmapHeight: Float,
    @JvmField val windowColorSet: Boolean,
    @JvmField val windowColor: Int,
    @JvmField val verticalType: Int,
    @JvmField val shearDegrees: Float,
) : Bundleable {
    companion object {
        @JvmField val FIELD_TEXT: String = key(0)
        @JvmField val FIELD_TEXT_ALIGNMENT: String = key(1)
        @JvmField val FIELD_MULTI_ROW_ALIGNMENT: String = key(2)
        @JvmField val FIELD_BITMAP: String = key(3)
        @JvmField val FIELD_LINE: String = key(4)
        @JvmField val FIELD_LINE_TYPE: String = key(5)
        @JvmField val FIELD_LINE_ANCHOR: String = key(6)
        @JvmField val FIELD_POSITION: String = key(7)
        @JvmField val FIELD_POSITION_ANCHOR: String = key(8)
        @JvmField val FIELD_TEXT_SIZE_TYPE: String = key(9)
        @JvmField val FIELD_TEXT_SIZE: String = key(10)
        @JvmField val FIELD_SIZE: String = key(11)
        @JvmField val FIELD_BITMAP_HEIGHT: String = key(12)
        @JvmField val FIELD_WINDOW_COLOR: String = key(13)
        @JvmField val FIELD_WINDOW_COLOR_SET: String = key(14)
        @JvmField val FIELD_VERTICAL_TYPE: String = key(15)
        @JvmField val FIELD_SHEAR_DEGREES: String = key(16)

        private fun key(index: Int): String = Integer.toString(index, Character.MAX_RADIX)
    }
}
