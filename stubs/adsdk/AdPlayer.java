// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

/** The ad's video player. */
public interface AdPlayer {
    void setActive(boolean active);

    void start();
}
