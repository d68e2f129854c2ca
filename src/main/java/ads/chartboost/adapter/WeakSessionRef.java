/*
 * Holds an object weakly, so this reference alone won't keep it from collection.
 */
package ads.chartboost.adapter;

import java.lang.ref.WeakReference;

public final class WeakSessionRef extends WeakReference {
    public WeakSessionRef(Object obj) {
        super(obj);
    }
}
