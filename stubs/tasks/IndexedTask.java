// Stand-in for the package-private internals of androidx.core's ActivityRecreator (not public API): only the
// members this app's code calls.
package tasks;

import android.app.Application;

import compat.LifecycleCheckCallbacks;

/** The recreate path's posted steps: kind 3 records the token being recreated, kind 4 unregisters the callbacks. */
public final class IndexedTask implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public IndexedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((LifecycleCheckCallbacks) first).currentlyRecreatingToken = second;
        } else if (kind == 4) {
            ((Application) first).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) second);
        }
    }
}
