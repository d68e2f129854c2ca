// Stand-in for an internal class of the media player (ExoPlayer internals, not served): only the members this app's code calls.
package app.media.player;

public interface PlayerListener {
    void onVideoReady();
    void onPositionChanged(long position, boolean isPlaying, boolean isBuffering);
}
