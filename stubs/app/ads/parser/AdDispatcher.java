// Stand-in for the myTarget SDK's internal background dispatcher (not served): only post(), which runs the task on
// one background thread.
package app.ads.parser;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdDispatcher {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private AdDispatcher() {
    }

    public static void post(Runnable task) {
        EXECUTOR.execute(task);
    }
}
