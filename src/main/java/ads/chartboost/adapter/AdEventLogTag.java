/*
 * Exposes the simple name of AdEventReporter as a shared static string.
 */
package ads.chartboost.adapter;

public abstract class AdEventLogTag {
    public static final String tag = AdEventReporter.class.getSimpleName();
}
