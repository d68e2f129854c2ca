// Points the name this app's code uses at the served CameraView preview frame
// (com.otaliastudios.cameraview.frame.Frame; its data is read with getData<T>()).
package camera

typealias FrameData = com.otaliastudios.cameraview.frame.Frame
