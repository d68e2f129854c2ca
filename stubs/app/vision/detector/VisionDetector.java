package app.vision.detector;

import app.vision.base.BaseDetector;

// Stand-in for ML Kit's internal detector client (ML Kit not served): only what this app's code names.
public class VisionDetector extends BaseDetector {
}
