// Stand-in for an internal class of the ad mediation adapters (not served): only the members this app's code calls.
package app.ads.store;

public class AdStore {
    public final Object ads = new java.util.concurrent.ConcurrentHashMap<Object, Object>();
}
