package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

// Stand-in for the Facebook SDK's NativeAppLoginMethodHandler as its private result lambda sees it
// (the members are protected or private in the served SDK): only what this app's code calls. k is the
// code exchange, t the completion, p the error report.
public class NativeAppLoginMethodHandler_2 {
    /** No code exchange is done by the stand-in; the values pass through unchanged. */
    public Bundle k(LoginClient.Request request, Bundle values) throws FacebookException {
        return values;
    }

    public void t(LoginClient.Request request, Bundle values) {
    }

    public void p(LoginClient.Request request, String errorType, String errorMessage, String errorCode) {
    }
}
