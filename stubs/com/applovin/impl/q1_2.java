// Stand-in for the AppLovin SDK's internal class q1 (not in the served AppLovin jar): only the nested class and the
// static accessor this app's code calls.
package com.applovin.impl;

public class q1_2 {
    public static class a_2 {
        public boolean flag;

        /** Sets the flag of the given instance. */
        public static void d(a_2 target, boolean flag) {
            target.flag = flag;
        }
    }
}
