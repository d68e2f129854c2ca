package com.ironsource;

// Stand-in for the ironSource SDK's internal class ck of the version this app was built with (the served
// ironSource SDK has a different class under that obfuscated name): only the members this app's code calls.
// The calls are the SDK's deferred internal steps; the stand-in has nothing to run.
public class ck_2 {
    public static void r(ck_2 self, com.unity3d.mediation.LevelPlayAdError error, com.unity3d.mediation.LevelPlayAdInfo info) {
    }

    public static void b(ck_2 self, android.app.Activity activity, String placement) {
    }
}
