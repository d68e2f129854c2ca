// Stand-in for the myTarget SDK's internal view visibility listener (not served): only the callback this app's
// code implements.
package app.ads.parser;

public interface VisibilityChangeListener {
    void onVisibilityChanged(boolean visible);
}
