// Stand-in for the InMobi SDK's internal class A3 (not in the served InMobi 7.2.7 jar): only the static accessor this
// app's code calls.
package com.inmobi.media;

public class A3_2 {
    public boolean flag;

    /** Sets the flag of the given instance; the second argument is unused by the stand-in. */
    public static void a(A3_2 target, Object unused, boolean flag) {
        target.flag = flag;
    }
}
