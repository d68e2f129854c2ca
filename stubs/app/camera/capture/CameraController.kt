// Stand-in for CameraView's internal camera engine (its fields are not public): only the members
// this app's code uses.
package app.camera.capture

import app.camera.size.PreviewSize

class CameraController {
    @JvmField
    var previewSize: PreviewSize? = null
}
