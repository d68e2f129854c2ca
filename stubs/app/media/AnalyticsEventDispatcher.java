// Stand-in for an internal class of Media3 (not public API): only the members this app's code calls.
package app.media;

/** Media3's analytics collector: sends events to its listeners. No listener is registered here. */
public class AnalyticsEventDispatcher {
    public final Listeners listeners = new Listeners();

    public Object currentEventTime() {
        return null;
    }

    /**
     * Drops the event, unlike Media3's DefaultAnalyticsCollector, which passes it to its
     * listeners.
     */
    public void sendEvent(Object eventTime, int eventFlag, Object event) {
    }

    /** The collector's listener set. */
    public static final class Listeners {
        public void release() {
        }
    }
}
