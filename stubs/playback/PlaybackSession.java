// Stand-in for an internal class of Media3 (not public API): only the members this app's code calls.
package playback;

/** A playback session; resetRequested asks for its counters to be reset. */
public class PlaybackSession {
    public boolean resetRequested;
}
