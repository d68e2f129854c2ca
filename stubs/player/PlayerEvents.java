// Stand-in for Media3's DefaultAnalyticsCollector internals (not public in the served Media3): only the dispatcher,
// its player and its media period queue tracker that this app's code uses.
package player;

import androidx.media3.common.Timeline;

public class PlayerEvents {
    public final Dispatcher dispatcher;

    public PlayerEvents(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static class Dispatcher {
        public Object player;
        public final QueueTracker queueTracker = new QueueTracker();
    }

    /** Tracks the queued media periods and the playing, reading and current ones. */
    public static class QueueTracker {
        public Object periodQueue;
        public Object playingPeriod;
        public Object readingPeriod;
        public Object currentPeriod;
        public Object timelinePeriod;
        public Timeline timeline = Timeline.EMPTY;

        public void updateTimelines(Timeline timeline) {
            this.timeline = timeline;
        }
    }
}
