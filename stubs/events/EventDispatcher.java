// Stand-in for an internal class of an ad SDK (not served): only the members this app's code calls.
package events;

/** Delivers the events it has queued. */
public interface EventDispatcher {
    void dispatch();
}
