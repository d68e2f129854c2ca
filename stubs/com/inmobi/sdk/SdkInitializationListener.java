package com.inmobi.sdk;

// Stand-in for the InMobi SDK's SdkInitializationListener (not in the InMobi jar on the class path).
public interface SdkInitializationListener {
    /** Called once initialization ends; error is null on success. */
    void onInitializationComplete(Error error);
}
