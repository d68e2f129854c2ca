// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

/** Runs its tasks every intervalMs while any are registered. */
public class PeriodicTaskRunner {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public final Map<Runnable, Boolean> tasks = new WeakHashMap<>();
    public final long intervalMs;
    public Runnable tickRunnable;

    public PeriodicTaskRunner(long intervalMs) {
        this.intervalMs = intervalMs;
    }
}
