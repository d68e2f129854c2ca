// Stand-in for an internal class of an ad SDK (not served): only the members this app's code calls.
package events;

/** Turns event delivery on or off. */
public interface EventController {
    void setEnabled(boolean enabled);
}
