// Stand-in for Media3's player as seen by the analytics collector (not served under this name): only the timeline
// call this app's code makes.
package player;

import androidx.media3.common.Timeline;

public interface PlayerCore {
    Timeline currentTimeline();
}
