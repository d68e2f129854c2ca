package com.applovin.impl.sdk.network;

// Stand-in for the AppLovin SDK's internal postback request d (served SDK's class differs): only what
// this app's code names.
public class d_2 {
}
