/*
 * Counts down a shared latch once for each call from either the result callback or a Play services
 * Task continuation, ignoring the value passed in.
 */
package app.ads.parser;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class LatchCallback implements ResultCallback, Continuation {

    public final CountDownLatch latch;

    public LatchCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onResult(boolean hasResult) {
        latch.countDown();
    }

    @Override
    public Object then(Task task) {
        latch.countDown();
        return null;
    }

}
