package app.vision.input;

// Stand-in for ML Kit's internal detector input (ML Kit not served): only what this app's code names.
public class DetectionInput {
}
