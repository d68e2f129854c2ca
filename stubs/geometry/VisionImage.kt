// Stand-in for ML Kit's InputImage (ML Kit not served): only the members this app's code uses.
package geometry

import android.media.Image

/**
 * A camera frame handed to a detector, with the clockwise rotation that makes it upright.
 */
class VisionImage private constructor(val mediaImage: Image, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): VisionImage {
            // Unlike ML Kit, lets 360 and -90 through.
            require(rotationDegrees % 90 == 0) { "Invalid rotation. Only 0, 90, 180, 270 are supported currently." }
            return VisionImage(image, rotationDegrees)
        }
    }
}
