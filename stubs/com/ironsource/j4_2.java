package com.ironsource;

// Stand-in for the ironSource SDK's internal class j4 of the version this app was built with (the served
// ironSource SDK has a different class under that obfuscated name): only the members this app's code calls.
// The calls are the SDK's deferred internal steps; the stand-in has nothing to run.
public class j4_2 {
    public static final Companion c = new Companion();

    public static final class Companion {
        public void c(j4_2 callback, String value, d_2 sink) {
        }
    }

    public static class d_2 {
    }
}
