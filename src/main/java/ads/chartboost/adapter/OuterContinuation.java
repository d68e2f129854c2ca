/*
 * Holds AdLoader2.load's state (request, response, label) across suspensions. On resumption it
 * saves the value, sets label's sign bit and re-enters load with null arguments. The suspended
 * marker passes straight through, and any other result is wrapped in sb.k_2.
 */
package ads.chartboost.adapter;

public final class OuterContinuation extends yb.c_2 {

    public final AdLoader2 outer;
    public Object result;
    public int label;
    public UrlArgs request;
    public AdResponse response;
    public OuterContinuation(AdLoader2 adLoader2, yb.c_2 continuationCallback) {
        super(continuationCallback);
        this.outer = adLoader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loaded = outer.load(null,
                null,
                null,
                this);
        if (loaded == xb.a_2.COROUTINE_SUSPENDED) {
            return loaded;
        }
        return new sb.k_2(loaded);
    }
}
