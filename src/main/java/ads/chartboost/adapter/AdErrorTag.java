/*
 * Exposes ErrorReporter's simple class name as a shared string constant.
 */
package ads.chartboost.adapter;

public abstract class AdErrorTag {
    public static final String tag = ErrorReporter.class.getSimpleName();
}
