// Stand-in for an internal class of Media3 (not public API): only the members this app's code calls.
package playback;

/** Counts playback time for its owner's session. */
public class PlaybackWatchdog {
    public long elapsedMs;
    public final Owner owner;

    public PlaybackWatchdog(Owner owner) {
        this.owner = owner;
    }

    /** Holds the session being watched. */
    public static final class Owner {
        public final Object target;

        public Owner(Object target) {
            this.target = target;
        }
    }
}
