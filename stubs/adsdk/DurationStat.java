// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

/** A statistic due once the view stays at least threshold percent visible for duration seconds. */
public class DurationStat {
    public int threshold;
    public float startedAt = -1.0f;
    public float duration;
    public boolean enabled;
}
