// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

public class ProgressStat {
    /** Seconds from the start at which the stat is sent; negative when timed by [percent]. */
    public float value = -1f;
    public float percent = -1f;
}
