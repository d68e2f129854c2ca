package app.crash;

import app.crash.data.CrashEvent;

import com.google.android.gms.tasks.Tasks;

// Stand-in for Crashlytics' internal uncaught-exception handling step (Crashlytics not served): only the
// member this app's code calls. Nothing is recorded; the returned task is already complete.
public class CrashHandler {
    public static Object handle(CrashHandler handler, CrashEvent event) {
        return Tasks.forResult(null);
    }

    /** The background worker's executor (Crashlytics runs its background work on one thread); its thread
     * starts only with the first task. */
    public final java.util.concurrent.Executor backgroundExecutor = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crashlytics-background");
        thread.setDaemon(true);
        return thread;
    });
}
