// Stand-in for the myTarget SDK's internal MRAID web view callback (not served): only the two calls this app's code
// makes; the stand-in has no web view to load into.
package player;

public class AdShowCallback {
    public String lastError;

    public void loadContent(String content) {
    }

    public void reportError(String command, String message) {
        lastError = command + ": " + message;
    }
}
