// Stand-in for Media3's internal media source holder of the playlist (not public in the served Media3): only the
// timeline field this app's code sets.
package player;

import androidx.media3.common.Timeline;

public class PeriodHolder {
    public Timeline timeline = Timeline.EMPTY;
}
