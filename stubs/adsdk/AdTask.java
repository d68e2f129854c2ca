// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

/** A unit of ad work run on a handler. */
public interface AdTask {
    void run();
}
