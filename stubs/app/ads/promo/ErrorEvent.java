// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

import android.content.Context;

public class ErrorEvent {
    public final String message;

    public ErrorEvent(String message) { this.message = message; }

    /** Reports the error to the SDK's server. The stand-in reports nothing (no network). */
    public void report(Context context) {}
}
