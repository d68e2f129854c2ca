// Stand-in for Firebase components' OptionalProvider (package-private in the served Firebase): only the members this
// app's code uses; a handler waiting for the value is told once the value is provided.
package app.dispatch;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class DeferredProvider {
    public static final Provider<Object> NOT_PROVIDED = () -> null;

    public Deferred.DeferredHandler<Object> pendingListener;
    /**
     * Setting this runs no pending handler, unlike Firebase's OptionalProvider.set, which does.
     */
    public volatile Provider<Object> value;

    public DeferredProvider(Deferred.DeferredHandler<Object> pendingListener, Provider<Object> value) {
        this.pendingListener = pendingListener;
        this.value = value;
    }

    // Hands the value to the handler now if it is provided, else once it is.
    public void whenAvailable(Deferred.DeferredHandler<Object> handler) {
        Provider<Object> provider = value;
        if (provider == NOT_PROVIDED) {
            synchronized (this) {
                provider = value;
                if (provider == NOT_PROVIDED) {
                    Deferred.DeferredHandler<Object> previous = pendingListener;
                    pendingListener = previous == null ? handler : p -> { previous.handle(p); handler.handle(p); };
                    return;
                }
            }
        }
        handler.handle(provider);
    }
}
