// Stand-in for the User Messaging Platform SDK (com.google.android.ump, not served): only the members this app's
// code calls. It always answers that no consent is required and never shows a form.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
