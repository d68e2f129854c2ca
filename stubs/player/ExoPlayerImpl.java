// Stand-in for Media3's internal ExoPlayerImpl state (its fields are private in the served Media3): only the
// members this app's code reads and updates.
package player;

import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayerImpl {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public MediaPeriodId playbackInfo = new MediaPeriodId();
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public final List<Object> periodHolders = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();
    public final AnalyticsDispatcher analyticsCollector = new AnalyticsDispatcher();

    /** Takes the new playback info; the stand-in has no listeners to notify. */
    public void updatePlaybackInfo(MediaPeriodId newInfo, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityPositionUs, int oldMaskingMediaItemIndex,
            boolean repeatCurrentMediaItem) {
        // Only stored here; Media3 also tells the player's listeners.
        this.playbackInfo = newInfo;
    }
}
