/*
 * Runs two detectors, assigned from outside, on camera frames and waits for each result on the
 * calling thread. One detector yields the in-plane tilt of the face from two landmark points. The
 * other yields a face box, which is mapped into the board view's coordinates and turned into a
 * region above the head. Both fields must be set before use; otherwise the calls throw
 * IllegalStateException. close releases both detectors. Because Tasks.await blocks, these methods
 * cannot be called on the main thread.
 */
package ui.media

import detector.ObjectDetector
import android.graphics.RectF
import android.media.Image
import app.coloring.view.BaseBoardView
import com.google.android.gms.tasks.Tasks
import camera.FrameData
import geometry.VisionImage
import java.util.concurrent.ExecutionException
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.sqrt

class FaceDetectorHelper {

    var primaryDetector: ObjectDetector? = null

    var secondaryDetector: ObjectDetector? = null

    @Throws(InterruptedException::class, ExecutionException::class)
    fun getRollAngle(mediaImage: Image, rotation: Int): Float? {
        val image = VisionImage.fromMediaImage(mediaImage, rotation)
        val task = primaryDetector?.process(image)
            ?: throw IllegalStateException("FaceDetector not initialized")

        val faces = Tasks.await(task)

        // Only the first face found is used; with no faces the result is null.
        if (faces.isEmpty()) return null

        val face = faces.first()

        val landmarks = face.landmarks
        // Landmarks are looked up by index 130 and 263; if either one is absent, the angle is
        // null.
        val leftEye = landmarks.find { it.index == 130 }
        val rightEye = landmarks.find { it.index == 263 }

        if (leftEye != null && rightEye != null) {
            val p1 = rightEye.position
            val p2 = leftEye.position
            val dx = p1.x - p2.x
            val dy = p1.y - p2.y
            val dz = p1.z - p2.z
            // roll angle in degrees of the line between the two landmark points
            val angleZ = (atan2(dy.toDouble(), dx.toDouble()).toFloat() * 180 / PI).toFloat()
            val angleY = (atan2(dz.toDouble(), sqrt(dx * dx + dy * dy).toDouble())).toFloat()
            return angleZ
        } else {
            return null
        }
    }


    @Throws(InterruptedException::class, ExecutionException::class)
    fun detectFaceBox(
        frameData: FrameData,
        board: BaseBoardView,
        isMirror: Boolean
    ): Pair<RectF, Float>? {
        val mediaImage: Image = frameData.getData()
        val image = VisionImage.fromMediaImage(
            mediaImage,
            frameData.rotation
        )

        val task =
            secondaryDetector?.process(image) ?: throw IllegalStateException(
                "FaceDetector not initialized"
            )
        val faces = Tasks.await(task)

        if (faces.isEmpty()) return null
        val face = faces.first()
        val box = face.boundingBox

        // At 90 or 270 degrees the upright image has swapped dimensions, so width and height trade
        // places before scaling.
        val rotate =
            frameData.rotation == 90 || frameData.rotation == 270
        val imageWidth =
            if (rotate) frameData.size.height else frameData.size.width
        val imageHeight =
            if (rotate) frameData.size.width else frameData.size.height
        // For example, a 1080-wide board and a 640x480 frame rotated by 90 give imageWidth 480 and
        // scaleX 2.25.
        val scaleX = board.width / imageWidth.toFloat()
        val scaleY = board.height / imageHeight.toFloat()

        // Mirroring reflects the box horizontally: 100 to 200 in a 480-wide image becomes 280 to
        // 380.
        val left = if (isMirror) imageWidth - box.right else box.left
        val right = if (isMirror) imageWidth - box.left else box.right

        // the same margin, taken from the box width, is applied on all sides
        val margin = box.width() * 0.1f

        val overlay = RectF(
            (left - margin) * scaleX,
            (box.top - margin) * scaleY,
            (right + margin) * scaleX,
            (box.bottom + margin) * scaleY
        )

        // This runs the primary detector on the same frame again; when the landmarks are missing,
        // the angle falls back to 0.
        val angle = getRollAngle(mediaImage, frameData.rotation) ?: 0F

        // area above the face: raised by 80% of the face height and 10% larger
        val raise = overlay.height() * 0.8f
        val areaWidth = overlay.width() * 1.1f
        val areaHeight = overlay.height() * 1.1f
        val centerX = overlay.centerX()
        val areaTop = overlay.top - raise
        val halfWidth = areaWidth / 2
        val area = RectF(centerX - halfWidth, areaTop, centerX + halfWidth, areaHeight + areaTop)
        // The sign of the angle follows the mirroring so the tilt matches the flipped box.
        return Pair(area, if (isMirror) -angle else angle)
    }

    fun close() {
        // Either detector may already be null; setting both to null makes later detection calls
        // throw IllegalStateException.
        primaryDetector?.close();primaryDetector = null;secondaryDetector?.close();secondaryDetector=null
    }

}
