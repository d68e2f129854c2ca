// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

/** Something shown that can be dismissed, with or without animation. */
public interface Dismissable {
    void dismiss(boolean animated);
}
