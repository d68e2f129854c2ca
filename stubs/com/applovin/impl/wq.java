// Stand-in for the AppLovin SDK's internal class wq and its nested a (obfuscated, not in the served SDK's public
// API): only the member app.tasks2.DispatchTask calls. It has nothing to run.
package com.applovin.impl;

public class wq {
    public static class a_2 {
        public static void e(a_2 self, Object context, long time) {
        }
    }
}
