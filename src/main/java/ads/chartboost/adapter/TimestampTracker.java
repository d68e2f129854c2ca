/*
 * A single shared VisibilityListener records when content becomes visible. A change from not
 * visible to visible calls refreshTimestamp, which moves lastUpdate forward to now. If
 * notifyEnabled is set, it also pushes a copy of that time to the tracker of every session in
 * SessionRegistry. notifyEnabled and visible start false, so nothing is pushed until notifyEnabled
 * is set.
 */
package ads.chartboost.adapter;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class TimestampTracker implements VisibilityListener {

    public static final TimestampTracker INSTANCE;
    public NativeBridge bridge;
    public Date lastUpdate;
    public boolean notifyEnabled;
    public ClockProvider clock;
    public boolean visible;

    static {
        ClockProvider clockProvider = new ClockProvider();
        TimestampTracker tracker = new TimestampTracker();
        tracker.bridge = new NativeBridge();
        tracker.clock = clockProvider;
        INSTANCE = tracker;
    }

    @Override
    public void setVisible(boolean visible) {
        // Only a false-to-true change refreshes; repeated true calls or hiding leave lastUpdate
        // alone.
        if (!this.visible && visible) {
            refreshTimestamp();
        }
        this.visible = visible;
    }

    public void refreshTimestamp() {
        bridge.getClass();
        Date time = new Date();
        // lastUpdate only moves strictly forward. A reading equal to or earlier than the stored
        // one is dropped, and no sessions are told.
        if (lastUpdate == null || time.after(lastUpdate)) {
            lastUpdate = time;
            if (notifyEnabled) {
                for (Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.instance.sessions).iterator(); iterator.hasNext();) {
                    AdSessionImpl adSession = (AdSessionImpl) iterator.next();
                    // Date.clone gives each session its own copy, so changing one session's date
                    // leaves lastUpdate and the others unchanged.
                    adSession.tracker.setTimestamp(lastUpdate != null ? (Date) lastUpdate.clone() : null);
                }
            }
        }
    }
}
