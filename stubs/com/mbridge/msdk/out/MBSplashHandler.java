// Stand-in for the Mintegral SDK's splash handler (com.mbridge.msdk.out, not served): only the members this app's
// code calls. It has no ad to show.
package com.mbridge.msdk.out;

import android.view.ViewGroup;

public class MBSplashHandler {
    /**
     * Does nothing, unlike Mintegral's handler, which shows a loaded splash ad in the container.
     */
    public void show(ViewGroup container, String bidToken) {}
}
