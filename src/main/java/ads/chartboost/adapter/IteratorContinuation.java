/*
 * Holds AdLoader2.loadAll's state across suspensions: the loader, request, response and iterator
 * it leaves here. On resumption, invokeSuspend saves the resumed value, sets label's sign bit, and
 * calls loadAll again with null arguments and itself as the continuation.
 */
package ads.chartboost.adapter;

import java.util.Iterator;

public final class IteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final AdLoader2 outer;
    public AdLoader2 loader;
    public Object result;
    public int label;
    public UrlArgs request;
    public AdResponse response;
    public Iterator iterator;
    public IteratorContinuation(AdLoader2 adLoader2, kotlin.coroutines.Continuation continuationCallback) {
        super(continuationCallback);
        this.outer = adLoader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdLoader2.loadAll(outer, null, null, this);
    }
}
