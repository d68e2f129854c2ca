// Stand-in for the Mintegral SDK's internal size helper ak (not served): dp to pixels, rounded.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;
import android.content.res.Resources;

public class ak {
    public static int a(Context context, float dp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
