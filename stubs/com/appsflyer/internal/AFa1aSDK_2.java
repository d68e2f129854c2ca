package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

// Stand-in for a private step of the AppsFlyer SDK's AFa1aSDK in the version this app was built with
// (the served class has no such member): only what this app's code calls; nothing to run.
public class AFa1aSDK_2 {
    public static void a(AFa1aSDK wrapper, Context context, Intent intent) {
    }
}
