package w4;

// Stand-in for the ad SDK's internal playback controller listener (obfuscated w4, not served): only what
// this app's code names; no callback of it is called by the app.
public interface ControllerListener {
}
