/*
 * Callback pair that receives either a result object or a NullPointerException.
 */
package app.ads.interstitial;

public interface ResultCallback {
    void onError(NullPointerException error);

    void onSuccess(Object result);
}
