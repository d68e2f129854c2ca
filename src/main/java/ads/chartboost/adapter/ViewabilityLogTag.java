/*
 * Exposes the simple name of ViewabilityTracker as a shared static string.
 */
package ads.chartboost.adapter;

public abstract class ViewabilityLogTag {
    public static final String tag = ViewabilityTracker.class.getSimpleName();
}
