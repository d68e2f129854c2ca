package app.ads.lambda;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

// Stand-in for a Crashlytics internal continuation that sends cached reports once data collection is
// allowed (Crashlytics not served): only the constructor this app's code calls. Nothing is sent.
public class DeferredAction implements SuccessContinuation<Object, Object> {
    public final Object owner;
    public final Executor executor;
    public final boolean flag;
    public final int kind;

    public DeferredAction(Object owner, Executor executor, boolean flag, int kind) {
        this.owner = owner;
        this.executor = executor;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
