// Stand-in for a Media3 renderer internals holder (not public in the served Media3): only the event dispatcher this
// app's code reads.
package app.reels.action;

import android.os.Handler;

public class AnalyticsHostFragment {
    public final EventDispatcher eventDispatcher;

    public AnalyticsHostFragment(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** Renderer event dispatcher: the handler events are posted on and the listener they go to. */
    public static class EventDispatcher {
        public final Handler handler;
        public final Object listener;

        public EventDispatcher(Handler handler, Object listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
