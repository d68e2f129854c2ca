package com.ironsource;

// Stand-in for the ironSource SDK's internal class lk of the version this app was built with (the served
// ironSource SDK has a different class under that obfuscated name): only the members this app's code calls.
// The calls are the SDK's deferred internal steps; the stand-in has nothing to run.
public class lk_2 {
    public static void q(com.ironsource.mediationsdk.logger.IronSourceError error, lk_2 self, com.unity3d.mediation.LevelPlayAdInfo info) {
    }

    public static void i(lk_2 self, String placement, android.app.Activity activity) {
    }
}
