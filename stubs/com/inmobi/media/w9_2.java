// Stand-in for the InMobi SDK's internal class w9 (not in the served InMobi 7.2.7 jar): only the static call this
// app's code makes. The stand-in does nothing with the context.
package com.inmobi.media;

import android.content.Context;

public class w9_2 {
    public static void a(Context context, boolean flag) {
    }
}
