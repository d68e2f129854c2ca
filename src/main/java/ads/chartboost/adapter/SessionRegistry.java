/*
 * Provides one shared instance holding two initially empty lists, sessions and listeners.
 */
package ads.chartboost.adapter;

import java.util.ArrayList;

public final class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();
    public final ArrayList sessions = new ArrayList();
    public final ArrayList listeners = new ArrayList();
}
