/*
 * Provides a single shared DefaultSessionContext instance, adding no members to SessionContext.
 */
package ads.chartboost.adapter;

public final class DefaultSessionContext extends SessionContext {
    public static final DefaultSessionContext INSTANCE = new DefaultSessionContext();
}
