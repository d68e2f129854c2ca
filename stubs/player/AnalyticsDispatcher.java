// Stand-in for Media3's DefaultAnalyticsCollector internals (sendEvent and the period queue are not public in the
// served Media3): only the members this app's code calls. Events go to the listeners added here.
package player;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsDispatcher {
    public final List<AnalyticsListener> listeners = new CopyOnWriteArrayList<>();
    public final PeriodQueue periodQueue = new PeriodQueue();

    /** The stand-in keeps no timeline, so it has no event time to build. */
    public AnalyticsListener.EventTime generateEventTime(MediaSource.MediaPeriodId periodId) {
        // Gives null, while Media3's collector always builds an event time.
        return null;
    }

    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> event) {
        for (AnalyticsListener listener : listeners) {
            event.invoke(listener);
        }
    }

    public static class PeriodQueue {
        public MediaSource.MediaPeriodId playingPeriod;
        public MediaSource.MediaPeriodId readingPeriod;
    }
}
