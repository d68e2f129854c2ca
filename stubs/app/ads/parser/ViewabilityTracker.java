// Stand-in for the myTarget SDK's internal viewability tracker (not served): only the members this app's code uses.
package app.ads.parser;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

public class ViewabilityTracker {
    public WeakReference<View> helpViewRef;
    public WeakReference<View> rootViewRef;
    public Runnable tracking;
    public final Scheduler scheduler = new Scheduler();
    public boolean isTracking;
    public boolean isViewable;
    public float viewablePercent;

    public void startTracking() {
        isTracking = true;
    }

    public void updateViewability(boolean viewable, float percent, View rootView) {
        isViewable = viewable;
        viewablePercent = percent;
    }

    /** Runs a task on the main thread; cancel removes it again. */
    public static class Scheduler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void schedule(Runnable task) {
            if (task != null) {
                handler.post(task);
            }
        }

        public void cancel(Runnable task) {
            if (task != null) {
                handler.removeCallbacks(task);
            }
        }
    }
}
