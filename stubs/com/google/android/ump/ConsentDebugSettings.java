// Stand-in for the User Messaging Platform SDK (com.google.android.ump, not served): only the members this app's
// code calls. It always answers that no consent is required and never shows a form.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    ConsentDebugSettings() {}

    /**
     * Always false in this stub, whatever test device ids were added; the SDK checks this device.
     */
    public boolean isTestDevice() { return false; }

    public static class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
        public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    public static class Builder {
        public Builder(Context context) {}
        public Builder setDebugGeography(int debugGeography) { return this; }
        public Builder addTestDeviceHashedId(String hashedDeviceId) { return this; }
        public Builder setForceTesting(boolean forceTesting) { return this; }
        public ConsentDebugSettings build() { return new ConsentDebugSettings(); }
    }
}
