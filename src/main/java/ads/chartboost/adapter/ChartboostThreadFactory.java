/*
 * Names each new thread "Chartboost Thread #" plus an atomic counter starting at 1, giving #1, #2,
 * and so on, with no repeats across concurrent calls.
 */
package ads.chartboost.adapter;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChartboostThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "Chartboost Thread #" + threadCounter.getAndIncrement());
    }
}
