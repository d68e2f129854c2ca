// Stand-in for ML Kit's face mesh detector (FaceMeshDetector, ML Kit face mesh not served): only the
// members this app's code uses. There is no model behind it, so every image yields no faces
// unless a face is placed in faceInView (the launcher's face step).
package detector

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import geometry.VisionImage

/**
 * useCase 0 asks for bounding boxes only, 1 for the full mesh (as in FaceMeshDetectorOptions).
 */
class ObjectDetector(val useCase: Int) {
    private var closed = false

    /** Detects faces in image; the stand-in has no model and reports faceInView, if one is placed. */
    fun process(image: VisionImage): Task<List<DetectedFace>> {
        check(!closed) { "detector is closed" }
        // This task is already complete. ML Kit's task finishes later, after detection runs in the
        // background.
        return Tasks.forResult(listOfNotNull(faceInView))
    }

    fun close() {
        closed = true
    }

    companion object {
        /**
         * The face in front of the camera. Null on its own, so no face is found; the launcher's
         * face step (and tests) place one there, standing in for a person in front of the lens.
         */
        @JvmStatic
        @Volatile
        var faceInView: DetectedFace? = null
    }
}

/** One detected face: its box in image pixels and its mesh points. */
class DetectedFace(val boundingBox: Rect, val landmarks: List<FaceLandmark>)

/** One mesh point: its index in the face mesh and its position. */
class FaceLandmark(val index: Int, val position: LandmarkPosition)

/** A point in image pixels; z is depth relative to the face. */
class LandmarkPosition(val x: Float, val y: Float, val z: Float)
