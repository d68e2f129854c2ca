// Stand-in for the AppLovin SDK's internal class yl (obfuscated, not in the served SDK's public API): only the
// member app.tasks2.DispatchTask calls. It has nothing to run.
package com.applovin.impl;

public class yl {
    public static void a(yl self, Thread thread, long time) {
    }
}
