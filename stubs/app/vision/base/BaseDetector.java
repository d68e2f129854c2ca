package app.vision.base;

import java.util.ArrayList;

import app.vision.input.DetectionInput;

// Stand-in for ML Kit's internal MobileVisionBase-style detector (ML Kit not served): only the members
// this app's code uses. processor runs the model; there is no model here, so it finds nothing.
public class BaseDetector {
    public final Processor processor = new Processor();

    public static class Processor {
        /** Runs detection on input; without a model the result is always empty. */
        public ArrayList<Object> detect(DetectionInput input) {
            return new ArrayList<>();
        }
    }
}
