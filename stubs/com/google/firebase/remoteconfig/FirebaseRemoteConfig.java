// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served): only the members this app's
// code calls. Nothing is fetched; every value is the static default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() { return INSTANCE; }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) { return Tasks.forResult(null); }

    /** Nothing is fetched, so nothing new is activated: completes at once with false. */
    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

    public Task<Boolean> activate() { return Tasks.forResult(false); }

    public String getString(String key) { return DEFAULT_VALUE_FOR_STRING; }
    public boolean getBoolean(String key) { return DEFAULT_VALUE_FOR_BOOLEAN; }
    public long getLong(String key) { return DEFAULT_VALUE_FOR_LONG; }
    public double getDouble(String key) { return DEFAULT_VALUE_FOR_DOUBLE; }
    public Map<String, Object> getAll() { return Collections.emptyMap(); }
}
