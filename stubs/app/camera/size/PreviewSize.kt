// Stand-in for CameraView's internal preview stream size (not public): only the members this app's
// code reads.
package app.camera.size

class PreviewSize(@JvmField val width: Int, @JvmField val height: Int)
