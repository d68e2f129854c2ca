package com.veltelix.pirates.team.app.android

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import app.coloring.view.BaseBoardView
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameManager
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.otaliastudios.cameraview.frame.ImageFrameManager
import com.otaliastudios.cameraview.size.Size
import detector.DetectedFace
import detector.FaceLandmark
import detector.LandmarkPosition
import kotlin.math.cos
import kotlin.math.sin

/** Side of the square camera frame the boards get (the camera caps frames at 240x240). */
const val FRAME_SIDE = 240

/**
 * A head as the face mesh reports it: an 80x100 box centred at (x, y) of the frame, with mesh points 130 and 263
 * (the outer eye corners) 60 px apart on a line rolled by [roll] degrees.
 */
fun headInView(roll: Float, x: Float, y: Float): DetectedFace {
    val rad = Math.toRadians(roll.toDouble())
    // dx, dy is half the 60 px spacing. Roll 0 puts the points at (x - 30, y) and (x + 30, y);
    // roll 90 puts them at (x, y - 30) and (x, y + 30).
    val dx = (30 * cos(rad)).toFloat()
    val dy = (30 * sin(rad)).toFloat()
    return DetectedFace(
        Rect((x - 40).toInt(), (y - 50).toInt(), (x + 40).toInt(), (y + 50).toInt()),
        listOf(
            FaceLandmark(130, LandmarkPosition(x - dx, y - dy, 0f)),
            FaceLandmark(263, LandmarkPosition(x + dx, y + dy, 0f)),
        )
    )
}

/**
 * Hands one camera frame to the frame processors the boards registered on [camera], as the camera's frame thread
 * does (off the main thread: the detector is awaited there). The stand-in detector finds ObjectDetector.faceInView.
 */
@Suppress("UNCHECKED_CAST")
fun cameraFrame(camera: CameraView) {
    // The processors are read from the camera's private field mFrameProcessors.
    val processors = CameraView::class.java.getDeclaredField("mFrameProcessors")
        .apply { isAccessible = true }.get(camera) as List<FrameProcessor>
    // Iterates over a copy, so a processor that registers or removes another does not change the
    // list being walked.
    offMainThread { processors.toList().forEach { it.process(newFrame()) } }
}

/** One frame straight to a board's processFrame, off the main thread as the camera does it. */
fun frameTo(board: BaseBoardView) = offMainThread { board.processFrame(newFrame()) }

/**
 * join() waits, so the frame has been processed when the call returns.
 */
private fun offMainThread(block: () -> Unit) = Thread(block).apply { start() }.join()

/** A 240x240 preview frame, as the camera's ImageFrameManager hands it out (Frame and setContent are package-private). */
private fun newFrame(): Frame {
    val image = object : Image() {
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = FRAME_SIDE
        override fun getHeight() = FRAME_SIDE
        override fun getTimestamp() = 0L
        // No planes; the frame gives only format and size.
        override fun getPlanes(): Array<Plane> = emptyArray()
        override fun close() {}
        override fun getTransform() = 0
        override fun getScalingMode() = 0
    }
    val frame = Frame::class.java.getDeclaredConstructor(FrameManager::class.java)
        .apply { isAccessible = true }.newInstance(ImageFrameManager(1))
    // The content is the image, with size 240x240 in YUV_420_888 and the time and both int
    // arguments set to 0.
    Frame::class.java.getDeclaredMethod(
        "setContent", Any::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Size::class.java, Int::class.javaPrimitiveType
    ).apply { isAccessible = true }.invoke(frame, image, 0L, 0, 0, Size(FRAME_SIDE, FRAME_SIDE), ImageFormat.YUV_420_888)
    return frame
}
