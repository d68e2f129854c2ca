// Stand-in for an obfuscated playback state record (SDK internal, not served): only the two values the app reads.
package app.playback

class PlaybackInfo(@JvmField val position: Long, @JvmField val duration: Long)
