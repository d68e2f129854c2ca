// Stand-in for the InMobi SDK's internal class Q7 (not in the served InMobi 7.2.7 jar): only the static accessor this
// app's code calls.
package com.inmobi.media;

public class Q7_2 {
    public boolean flag;

    /** Sets the flag of the given instance. */
    public static void y(Q7_2 target, boolean flag) {
        target.flag = flag;
    }
}
