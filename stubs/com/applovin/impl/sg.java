// Stand-in for the AppLovin SDK's internal class sg (not in the served AppLovin jar): only the static accessor this
// app's code calls.
package com.applovin.impl;

public class sg {
    public boolean flag;

    /** Sets the flag of the given instance. */
    public static void n(sg target, boolean flag) {
        target.flag = flag;
    }
}
