// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the member this app's code calls.
package app.ads.parser;

public interface ScrollStopHandler extends ScrollStopListener {
    void onScrollStopped();
}
