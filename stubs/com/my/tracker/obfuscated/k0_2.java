// Stand-in for the MyTracker SDK's internal class k0 (not served): only the static call this app's code makes, which
// hands the flush result to the listener.
package com.my.tracker.obfuscated;

import com.my.tracker.MyTracker;

public class k0_2 {
    public static void c(MyTracker.FlushListener listener, boolean success) {
        listener.onFlush(success);
    }
}
