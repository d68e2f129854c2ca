// Stand-in for the AppLovin SDK's internal class tb (obfuscated, not in the served SDK's public API): only the
// member app.tasks2.DispatchTask calls. It has nothing to run.
package com.applovin.impl;

import android.content.Context;

public class tb_2 {
    public static void f(tb_2 self, Context context, long time) {
    }
}
