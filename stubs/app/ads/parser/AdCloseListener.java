// Stand-in for the myTarget SDK's internal close listener (not served): only the callback this app's code implements.
package app.ads.parser;

public interface AdCloseListener {
    void onClose();
}
