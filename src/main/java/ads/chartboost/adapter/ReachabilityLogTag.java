/*
 * Exposes the simple name of RawResourceReader as a shared static string.
 */
package ads.chartboost.adapter;

public abstract class ReachabilityLogTag {
    public static final String tag = RawResourceReader.class.getSimpleName();
}
