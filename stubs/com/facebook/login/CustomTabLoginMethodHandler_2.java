package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

// Stand-in for the Facebook SDK's CustomTabLoginMethodHandler as its private result lambda sees it
// (processCodeExchange is protected in the served SDK): only what this app's code calls. k is the code
// exchange, p the completion.
public class CustomTabLoginMethodHandler_2 {
    /** No code exchange is done by the stand-in; the values pass through unchanged. */
    public Bundle k(LoginClient.Request request, Bundle values) throws FacebookException {
        return values;
    }

    /** Completion of the login; the stand-in has no login client to report to. */
    public void p(LoginClient.Request request, Bundle values, FacebookException error) {
    }
}
