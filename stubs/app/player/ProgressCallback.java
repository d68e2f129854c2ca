// Stand-in for an internal class of the media player (ExoPlayer internals, not served): only the members this app's code calls.
package app.player;

import android.content.Context;

public interface ProgressCallback {
    void onProgressChanged(float timeLeft, float duration, Context context);
}
