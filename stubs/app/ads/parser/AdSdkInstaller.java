// Stand-in for the myTarget SDK's internal install step (not served): only install(), which does nothing.
package app.ads.parser;

import android.content.Context;

public class AdSdkInstaller {
    public void install(Context context) {
    }
}
