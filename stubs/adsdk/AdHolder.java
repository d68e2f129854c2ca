// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

/** Holds the dialog an ad is waiting to dismiss. */
public class AdHolder {
    public Dismissable pendingDialog;
}
