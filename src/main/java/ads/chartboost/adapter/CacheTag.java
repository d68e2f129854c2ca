/*
 * Exposes CacheManager's simple class name as a shared string constant.
 */
package ads.chartboost.adapter;

public abstract class CacheTag {
    public static final String tag = CacheManager.class.getSimpleName();
}
