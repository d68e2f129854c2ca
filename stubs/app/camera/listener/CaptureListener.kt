// Stand-in for CameraView's engine Action callbacks (com.otaliastudios.cameraview.engine.action.Action takes the engine's
// ActionHolder, which the engine stand-in is not): only the members this app's code calls.
package app.camera.listener

import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import app.camera.capture.CameraController

interface CaptureListener {
    fun onCaptureStarted(camera: CameraController, request: CaptureRequest)
    fun onCaptureProgressed(camera: CameraController, request: CaptureRequest, result: CaptureResult)
    fun onCaptureCompleted(camera: CameraController, request: CaptureRequest, result: TotalCaptureResult)
}
