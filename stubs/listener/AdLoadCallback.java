// Stand-in for the myTarget SDK's internal load error collector (not served): only the member this app's code
// calls; the last reported error is kept.
package listener;

import app.ads.parser.AdErrorCode;

public class AdLoadCallback {
    public AdErrorCode lastError;

    public void report(AdErrorCode error) {
        lastError = error;
    }
}
