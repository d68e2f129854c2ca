// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

import android.content.Context;

/** Sends statistics urls. The stand-in sends nothing (no network). */
public final class StatSender {
    private StatSender() {}

    public static void send(Context context, Object stats) {}
}
