// Stand-in for MyTracker's internal event tracker p (com.my.tracker.obfuscated, MyTracker is not served): only the
// members app.tasks2.DispatchTask calls. Nothing is tracked or sent.
package com.my.tracker.obfuscated;

import com.my.tracker.ads.AdEvent;
import com.my.tracker.miniapps.MiniAppEvent;

public class p_2 {
    public static void m(p_2 self, String name, long time) {
    }

    public static void w(p_2 self, MiniAppEvent event, long time) {
    }

    public static void b(p_2 self, AdEvent event, long time) {
    }
}
