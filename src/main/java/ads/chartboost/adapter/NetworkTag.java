/*
 * Exposes OmSessionController's simple class name as a shared string constant.
 */
package ads.chartboost.adapter;

public abstract class NetworkTag {
    public static final String tag = OmSessionController.class.getSimpleName();
}
