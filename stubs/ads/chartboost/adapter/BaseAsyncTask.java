package ads.chartboost.adapter;

import android.os.AsyncTask;

// Stand-in for the OM SDK's (bundled in Chartboost) background task base (not served): only the members this code
// uses, an AsyncTask holding the shared payload holder and the hook a finished task calls.
public abstract class BaseAsyncTask extends AsyncTask<Object, Void, Object> {
    public final z0.f_2 ref;

    protected BaseAsyncTask(z0.f_2 ref) {
        this.ref = ref;
    }

    /** Called with the task's result; the stand-in has no queue to move on. */
    public void applyResult(String str) {
    }
}
