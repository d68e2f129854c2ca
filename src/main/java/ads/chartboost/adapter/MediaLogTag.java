/*
 * Exposes the simple name of AdViewController as a shared static string.
 */
package ads.chartboost.adapter;

public abstract class MediaLogTag {
    public static final String tag = AdViewController.class.getSimpleName();
}
