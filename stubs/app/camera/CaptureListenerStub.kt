// Stand-in for one of CameraView's internal camera actions (not public): only what this app's code
// builds. It has no engine state to act on here, so starting it does nothing.
package app.camera

import app.camera.capture.CameraController
import app.camera.events.CaptureAction

class CaptureListenerStub(val controller: CameraController, val kind: Int) : CaptureAction {
    override fun start(controller: CameraController) {}
}
