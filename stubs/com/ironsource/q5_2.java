package com.ironsource;

// Stand-in for the ironSource SDK's internal class q5 of the version this app was built with (the served
// ironSource SDK has a different class under that obfuscated name): only the members this app's code calls.
// The calls are the SDK's deferred internal steps; the stand-in has nothing to run.
public class q5_2 {
    public static void G(q5_2 self, android.view.View view, android.widget.FrameLayout.LayoutParams params) {
    }
}
