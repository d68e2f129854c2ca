// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served): only the members this app's
// code calls. Nothing is fetched; every value is the in-app default (setDefaultsAsync), else the static default.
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

    private volatile Map<String, Object> defaults = Collections.emptyMap();

    /** The in-app defaults, as the real API takes them; values are read back as strings. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults = new java.util.HashMap<>(defaults);
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) { return Tasks.forResult(null); }

    /** Nothing is fetched, so nothing new is activated: completes at once with false. */
    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

    public Task<Boolean> activate() { return Tasks.forResult(false); }

    /**
     * Always "", even for a key set through setDefaultsAsync, where Firebase returns that in-app
     * default; getLong, getDouble and getAll ignore defaults too.
     */
    public String getString(String key) { return DEFAULT_VALUE_FOR_STRING; }
    /** As the real API: "true"/"1"/"yes"/"on" and "false"/"0"/"no"/"off" (any case); anything else is the static default. */
    public boolean getBoolean(String key) {
        Object value = defaults.get(key);
        if (value == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        String text = String.valueOf(value).toLowerCase(java.util.Locale.ROOT);
        if (text.matches("1|true|t|yes|y|on")) return true;
        if (text.matches("0|false|f|no|n|off|")) return false;
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }
    public long getLong(String key) { return DEFAULT_VALUE_FOR_LONG; }
    public double getDouble(String key) { return DEFAULT_VALUE_FOR_DOUBLE; }
    public Map<String, Object> getAll() { return Collections.emptyMap(); }
}
