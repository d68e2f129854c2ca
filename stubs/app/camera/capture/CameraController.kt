// Stand-in for CameraView's internal camera engine (its fields are not public): only the members
// this app's code uses.
package app.camera.capture

import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import app.camera.listener.CaptureListener

// the camera2 engine (Camera2Engine); previewSize comes from the engine base
class CameraController : CameraFragment2() {
    @JvmField
    var requestBuilder: CaptureRequest.Builder? = null

    @JvmField
    var lastCaptureResult: TotalCaptureResult? = null

    @JvmField
    val captureListeners: MutableList<CaptureListener> = ArrayList()

    // the value of DispatchRunnable's other kinds; no camera2 session runs here, so nothing changes
    fun applyRequestValue(builder: CaptureRequest.Builder?, value: Float): Boolean = false

    fun applyRequest(force: Boolean) {}
}
