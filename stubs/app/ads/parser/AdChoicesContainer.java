// Stand-in for the myTarget SDK's internal video-ad controls container (not served): only the members this app's
// code uses. Its controls are plain views; the video presenter and controller are set by whoever plays a video.
package app.ads.parser;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdChoicesContainer extends FrameLayout {
    public final View closeButton;
    public final View playButton;
    public final View infoView;
    public final View logoView;
    public final View skipButton;
    public final View menuButton;
    // 0 = controls not shown yet, 1 = controls shown, 2 = info shown, 3 = controls hidden
    public int state;
    public Presenter presenter;
    public VideoController videoController;
    public Object menuListener;
    public final Runnable hideRunnable = this::hideControls;

    public AdChoicesContainer(Context context) {
        super(context);
        closeButton = new View(context);
        playButton = new View(context);
        infoView = new View(context);
        logoView = new View(context);
        skipButton = new View(context);
        menuButton = new View(context);
        addView(closeButton);
        addView(playButton);
        addView(infoView);
        addView(logoView);
        addView(skipButton);
        addView(menuButton);
    }

    /** Shows the close, play and logo controls again and hides the info view. */
    public void resetControls() {
        state = 1;
        closeButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.VISIBLE);
        infoView.setVisibility(View.GONE);
    }

    private void hideControls() {
        state = 3;
        closeButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        logoView.setVisibility(View.GONE);
        infoView.setVisibility(View.GONE);
    }

    /** The video ad presenter these controls drive. */
    public static class Presenter {
        public VideoPresenterState presenterState;

        public void close() {
            if (presenterState != null && presenterState.playbackController != null) {
                presenterState.playbackController.stop();
            }
        }
    }

    /** Playback state of the video the controls belong to. */
    public static class VideoController {
        public boolean playing;
        public boolean ready;

        public boolean isPlaying() {
            return playing;
        }

        public boolean isReady() {
            return ready;
        }
    }
}
