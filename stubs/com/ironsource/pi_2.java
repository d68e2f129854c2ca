package com.ironsource;

// Stand-in for the ironSource SDK's internal class pi of the version this app was built with (the served
// ironSource SDK has a different class under that obfuscated name): only the members this app's code calls.
// The calls are the SDK's deferred internal steps; the stand-in has nothing to run.
public class pi_2 {
    public static void c(com.unity3d.ironsourceads.InitRequest request, android.content.Context context, com.unity3d.ironsourceads.InitListener listener) {
    }
}
