// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

/** Controls the ad's video player; pendingResume marks a resume still to be done. */
public abstract class AdPlayerController {
    public boolean pendingResume;
    public AdPlayer player;

    public abstract void resume();
}
