// Name the app's code uses for CameraView's public Size class (com.otaliastudios.cameraview.size.Size,
// served by cameraview): a type alias, no new type.
package app.camera.size

typealias PreviewSize = com.otaliastudios.cameraview.size.Size
