// Stand-in for an internal class of the media player (ExoPlayer internals, not served): only the members this app's code calls.
package app.media.source;

import android.content.Context;

public interface SourceListener {
    void onLoadStarted();
    void onPlaybackStarted(Context context);
}
