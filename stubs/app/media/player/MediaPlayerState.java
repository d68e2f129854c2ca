// Stand-in for an internal class of the media player (ExoPlayer internals, not served): only the members this app's code calls.
package app.media.player;

public class MediaPlayerState {
    public long syncTime;

    public void update(boolean force) {}
}
