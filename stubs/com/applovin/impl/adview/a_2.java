package com.applovin.impl.adview;

// Stand-in for the AppLovin SDK's internal ad view controller a of the version this app was built with
// (the served SDK's class differs): only the member this app's code calls; nothing to run.
public class a_2 {
    public static void n(a_2 self, String first, String second) {
    }
}
