// Stand-in for an SDK-internal request holder (the myTarget loader and the permission request step share this name
// in the decompiled code; not served): only the members this app's code uses. The stand-in loads no ad; proceed()
// runs the step it was given.
package app.ads.parser;

import android.content.Context;

public class FragmentManagerHolder {
    public Object pendingCallback;
    public Runnable onProceed;

    public FragmentManagerHolder() {
    }

    public FragmentManagerHolder(Runnable onProceed) {
        this.onProceed = onProceed;
    }

    /** Loads nothing: the waiting callback gets a no-fill result. */
    public void load(AdRequest2 request, Context context, AdLoaderHolder listener) {
        Object callback = pendingCallback;
        if (callback instanceof AdResultCallback) {
            pendingCallback = null;
            ((AdResultCallback) callback).onResult(new EventType("load"), new EventResult("No ad"));
        }
    }

    public void proceed() {
        if (onProceed != null) {
            onProceed.run();
        }
    }
}
