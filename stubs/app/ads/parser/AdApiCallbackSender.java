// Stand-in for the myTarget SDK's internal ad choices option view (not served): only the weak listener reference
// this app's code reads.
package app.ads.parser;

import java.lang.ref.WeakReference;

public class AdApiCallbackSender {
    public WeakReference<Object> listenerRef = new WeakReference<>(null);
}
