// Stand-in for Media3's MediaMetricsListener internals (its counters are private in the served Media3): only the
// fields this app's code updates.
package analytics;

import androidx.media3.common.PlaybackException;

public class MetricsListener {
    public PlaybackException pendingError;
    public int droppedCount;
    public int renderedCount;
    public int loadDataType;
}
