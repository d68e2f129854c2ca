/*
 * Exposes EventDispatcher's simple class name as a shared string constant.
 */
package ads.chartboost.adapter;

public abstract class EventTag {
    public static final String tag = EventDispatcher.class.getSimpleName();
}
