/*
 * Exposes the simple name of OmSessionWrapper as a shared static string.
 */
package ads.chartboost.adapter;

public abstract class VerificationLogTag {
    public static final String tag = OmSessionWrapper.class.getSimpleName();
}
