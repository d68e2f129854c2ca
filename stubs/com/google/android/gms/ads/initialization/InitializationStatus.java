// Stand-in for the public AdMob API (com.google.android.gms.ads, not served): only the members this app's code calls.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

/** The stand-in SDK has no mediation adapters, so the status map is empty. */
public class InitializationStatus {
    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
