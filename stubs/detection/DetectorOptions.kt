// Stand-in for ML Kit face mesh's detector options (FaceMeshDetectorOptions, not served): only what
// this app's code builds. useCase 0 is bounding box only, 1 is the full face mesh.
package detection

class DetectorOptions(val useCase: Int)
