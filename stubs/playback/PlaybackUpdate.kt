// Stand-in for a Media3 internal playback update event (not public in the served Media3): only the type.
package playback

class PlaybackUpdate(@JvmField val payload: Any? = null)
