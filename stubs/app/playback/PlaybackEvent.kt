// Stand-in for ExoPlayer's internal analytics event callback (not public): only what this app's
// code builds; kind names the callback.
package app.playback

class PlaybackEvent(val kind: Int)
