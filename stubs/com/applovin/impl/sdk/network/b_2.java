package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

// Stand-in for the AppLovin SDK's internal postback service b (served SDK's class differs): only the
// member this app's code calls. No postback is sent: the listener is told it failed.
public class b_2 {
    public static void f(b_2 self, d_2 request, AppLovinPostbackListener listener) {
        if (listener != null) {
            listener.onPostbackFailure(null, -1);
        }
    }
}
