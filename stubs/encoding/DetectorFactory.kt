// Stand-in for ML Kit face mesh's client factory (FaceMeshDetection.getClient, not served): only the
// member this app's code calls. The detector it returns is the ObjectDetector stand-in.
package encoding

import detector.ObjectDetector
import vision.DetectorSpec

object DetectorFactory {
    @JvmStatic
    fun create(spec: DetectorSpec): ObjectDetector = ObjectDetector(spec.useCase)
}
