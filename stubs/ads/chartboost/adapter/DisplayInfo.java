// Stand-in for the Open Measurement SDK's (bundled in Chartboost) internal display info holder (not served): only
// the two static fields this app's code reads and sets.
package ads.chartboost.adapter;

import android.view.WindowManager;

public final class DisplayInfo {
    public static float density;
    public static WindowManager windowManager;

    private DisplayInfo() {
    }
}
