package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class k3 (not served): only the members this app's code calls.
public class k3 {
    /** Applies window insets for the SDK's views; the stand-in has no views. */
    public static void b(android.view.WindowInsets insets, android.content.Context context) {
    }

    /** Reports values to the SDK; the stand-in drops them. */
    public static void a(java.util.Map<Object, Object> values, android.content.Context context) {
    }

    /** Reports a value to the SDK; the stand-in drops it. */
    public static void a(Integer value, android.content.Context context) {
    }
}
