// Stand-in for the myTarget SDK's internal registry of pending link requests (not served): only the pending set
// this app's code removes from.
package app.ads.parser;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class AdLoaderRegistry {
    public static final Set<AdInfo2> pending = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<AdInfo2, Boolean>()));

    private AdLoaderRegistry() {
    }
}
