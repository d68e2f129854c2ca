package unnamed

/**
 * Hears a video player's progress and when its first frame is ready (the share screen). It is a
 * PlaybackListener, so a CachedVideoPlayer's progress reaches onProgressChanged.
 */
interface PlayerListener : PlaybackListener {
    fun onProgressChanged(currentPosition: Long, isPlaying: Boolean, clamp: Boolean)

    fun onPlaybackReady()

    /**
     * Default bridge: isEnded arrives as clamp, so an implementer only writes onProgressChanged
     * and onPlaybackReady.
     */
    override fun onPlaybackUpdate(currentMs: Long, isPlaying: Boolean, isEnded: Boolean) =
        onProgressChanged(currentMs, isPlaying, isEnded)
}
