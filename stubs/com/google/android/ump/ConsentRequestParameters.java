// Stand-in for the User Messaging Platform SDK (com.google.android.ump, not served): only the members this app's
// code calls. It always answers that no consent is required and never shows a form.
package com.google.android.ump;

public class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;
    private final ConsentDebugSettings debugSettings;

    ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        this.debugSettings = builder.debugSettings;
    }

    public boolean isTagForUnderAgeOfConsent() { return tagForUnderAgeOfConsent; }
    public ConsentDebugSettings getConsentDebugSettings() { return debugSettings; }

    public static class Builder {
        boolean tagForUnderAgeOfConsent;
        ConsentDebugSettings debugSettings;

        public Builder setTagForUnderAgeOfConsent(boolean tag) { this.tagForUnderAgeOfConsent = tag; return this; }
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { this.debugSettings = settings; return this; }
        public Builder setAdMobAppId(String appId) { return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(this); }
    }
}
