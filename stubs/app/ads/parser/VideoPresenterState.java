// Stand-in for the myTarget SDK's internal video presenter state (not served): only the members this app's code
// uses. No video is loaded: prepare and resume only record the state.
package app.ads.parser;

import android.content.Context;

public class VideoPresenterState {
    public Object view;
    public boolean isMuted;
    public boolean prepared;
    public final PlaybackController playbackController = new PlaybackController();

    public void prepare(Context context) {
        prepared = context != null;
    }

    public void resume() {
        playbackController.start();
    }

    /** Starts and stops the ad's progress tracking. */
    public static class PlaybackController {
        public boolean running;

        public void start() {
            running = true;
        }

        public void stop() {
            running = false;
        }
    }
}
