// Stand-in for an internal class of the media player (ExoPlayer internals, not served): only the members this app's code calls.
package app.media.time;

/** Server time synchronisation state. */
public final class TimeSync {
    public static final Object lock = new Object();
    public static boolean hasSync;
    public static long elapsedTime;

    private TimeSync() {}
}
