// Stand-in for the MyTracker SDK's public MyTracker class (not served): only the nested listener type this app's code
// names.
package com.my.tracker;

public final class MyTracker {
    private MyTracker() {
    }

    /** Told when a flush of the tracked events ends. */
    public interface FlushListener {
        void onFlush(boolean success);
    }
}
