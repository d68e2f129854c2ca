// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

import java.lang.ref.Reference;
import java.util.ArrayList;

/** Tracks how long a view has been visible and which statistics are due. */
public class ViewabilityTracker {
    public long startTime;
    public Reference<?> viewRef;
    public final ArrayList<TimedStat> timedStats = new ArrayList<>();
    public final ArrayList<DurationStat> durationStats = new ArrayList<>();
}
