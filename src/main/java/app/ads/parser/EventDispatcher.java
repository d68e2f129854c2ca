package app.ads.parser;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs ad event work (tracking requests) one at a time on a background thread.
 */
public final class EventDispatcher
{
    /**
     * A single thread: tasks run in submission order, and a slow request delays every task queued
     * behind it.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private EventDispatcher()
    {
    }

    public static void execute(Runnable runnable)
    {
        EXECUTOR.execute(runnable);
    }
}
