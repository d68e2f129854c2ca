// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

/** A statistic due at a time (seconds), sent when visibility is on the whenVisible side of threshold. */
public class TimedStat {
    public float time;
    public float threshold;
    public boolean whenVisible;
}
