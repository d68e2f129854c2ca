// Stand-in for the InMobi SDK's internal class m9 (not served under this name): only the member this app's code calls; the copy result is dropped.
package com.inmobi.media;

public class m9_2 {
    public static void a(Object owner, m9_2 listener, int copyResult) {}
}
