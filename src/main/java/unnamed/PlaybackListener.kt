package unnamed

/** Hears the playback position of a video player. */
interface PlaybackListener {
    /**
     * currentMs is a position in milliseconds. PlayerListener passes all three values on
     * unchanged.
     */
    fun onPlaybackUpdate(currentMs: Long, isPlaying: Boolean, isEnded: Boolean)
}
