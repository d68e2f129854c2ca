// Stand-in for the myTarget SDK's internal HTTP POST sender (not served): only send(), which sends nothing.
package app.ads.parser;

import android.content.Context;

public class HttpSender {
    public boolean send(Context context, String url, String body, Object headers) {
        return false;
    }
}
