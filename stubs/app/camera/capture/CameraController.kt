// Stand-in for CameraView's internal camera engine (its fields are not public): only the members
// this app's code uses.
package app.camera.capture

import android.hardware.camera2.TotalCaptureResult
import app.camera.listener.CaptureListener
import app.camera.size.PreviewSize

class CameraController {
    @JvmField
    var previewSize: PreviewSize? = null

    @JvmField
    var lastCaptureResult: TotalCaptureResult? = null

    @JvmField
    val captureListeners: MutableList<CaptureListener> = ArrayList()
}
