// Stand-in for an internal class of the media player (ExoPlayer internals, not served): only the members this app's code calls.
package app.misc;

public class Registry {
    public final java.util.HashMap<Object, Object> entries = new java.util.HashMap<>();
}
