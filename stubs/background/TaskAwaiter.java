package background;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for Crashlytics' internal Utils (Crashlytics not served): only the continuation executor this app's
// code reads. One daemon thread, started with the first task.
public final class TaskAwaiter {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "awaitEvenIfOnMainThread task continuation executor");
        thread.setDaemon(true);
        return thread;
    });

    private TaskAwaiter() {
    }
}
