// Stand-in for the myTarget SDK's internal main-thread executor (not served): only post(), which runs the task on
// the main thread.
package app.ads.parser;

import android.os.Handler;
import android.os.Looper;

public final class AdTaskExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdTaskExecutor() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
