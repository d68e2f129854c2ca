// Stand-in for the myTarget SDK's internal metrics message (not served): only the parameter and event maps this
// app's code reads.
package adsdk;

import java.util.HashMap;

public class MetricsMessage {
    public final HashMap<String, Object> params = new HashMap<>();
    public final HashMap<String, Object> events = new HashMap<>();
}
