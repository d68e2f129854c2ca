// Stand-in for the Mintegral SDK's internal controller c (not served): only the shared instance and the context it
// holds. The SDK is never started here, so no context is set.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 m() {
        return INSTANCE;
    }

    /** The SDK's context; null because the SDK was not started. */
    public Context c() {
        return null;
    }
}
