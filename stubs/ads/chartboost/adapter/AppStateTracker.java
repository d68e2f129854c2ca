// Stand-in for the Open Measurement SDK's (bundled in Chartboost) internal app foreground state tracker (not
// served): only the singleton, its flags and its lifecycle observer that this app's code uses.
package ads.chartboost.adapter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class AppStateTracker {
    public static final AppStateTracker INSTANCE = new AppStateTracker();

    public boolean isStarted;
    public boolean isForeground;
    public final StateObserver stateObserver = new StateObserver();

    private AppStateTracker() {
    }

    /** Counts started activities and tells the listener whether the app is in the foreground. */
    public static final class StateObserver implements Application.ActivityLifecycleCallbacks {
        public AppStateTracker listener;
        public boolean isRegistered;
        public boolean isForeground;
        private int started;

        private void update(boolean foreground) {
            isForeground = foreground;
            if (isRegistered && listener != null) {
                listener.isForeground = foreground;
            }
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { started++; update(true); }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { if (started > 0) started--; update(started > 0); }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
