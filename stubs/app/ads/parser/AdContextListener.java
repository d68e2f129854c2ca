// Stand-in for the myTarget SDK's internal context listener (not served): only the callback this app's code
// implements.
package app.ads.parser;

import android.content.Context;

public interface AdContextListener {
    void onContextAvailable(Context context);
}
