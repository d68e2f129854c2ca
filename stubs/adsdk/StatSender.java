// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

import android.content.Context;

import java.util.List;

/** Sends statistics pixels. No network here: nothing is sent. */
public final class StatSender {
    private StatSender() {
    }

    public static void send(Context context, List<?> stats) {
    }
}
