// Stand-in for an internal class of Firebase Crashlytics (firebase-crashlytics, not served): only the members this app's code uses.
package tasks2;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

// Told when the analytics connector becomes available; Firebase Analytics connector is not served, so it keeps the unavailable parts.
public class CommonAdParser implements Deferred.DeferredHandler<Object> {
    public final TaskHolder holder;

    public CommonAdParser(TaskHolder holder) { this.holder = holder; }

    @Override
    public void handle(Provider<Object> provider) {}
}
