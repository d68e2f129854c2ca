package playback;

// Stand-in for the ad SDK's internal media item handed to a playback controller (SDK internals not
// served): only what this app's code names.
public class PlaybackItem {
}
