// Stand-in for Media3's internal PlaybackInfo (not public in the served Media3): only the fields this app's code
// reads.
package player;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

public class MediaPeriodId {
    public Timeline timeline = Timeline.EMPTY;
    public MediaSource.MediaPeriodId periodId;
    public long positionUs;
    public long discontinuityStartPositionUs;
}
