// Stand-in for the myTarget SDK's internal ad view callback (not served): only the close callback this app's code
// implements.
package app.ads.parser;

public interface AdViewCallback {
    void onClose();
}
