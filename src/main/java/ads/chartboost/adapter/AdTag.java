/*
 * Exposes AdvertisingIdProvider's simple class name as a shared string constant.
 */
package ads.chartboost.adapter;

public abstract class AdTag {
    public static final String tag = AdvertisingIdProvider.class.getSimpleName();
}
