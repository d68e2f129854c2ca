// Stand-in for CameraView's internal action sequence (not public): only the members this app's
// code calls. dispatch starts every action in order on the engine.
package app.camera.events

import app.camera.capture.CameraController

class EventDispatcher(private val actions: List<CaptureAction>) {
    fun dispatch(controller: CameraController) {
        actions.forEach { it.start(controller) }
    }
}

/** One step of a camera action sequence. */
interface CaptureAction {
    fun start(controller: CameraController)
}
