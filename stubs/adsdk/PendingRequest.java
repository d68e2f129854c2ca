// Stand-in for the myTarget SDK's internal pending link request (not served): only the banner info and context this
// app's code reads.
package adsdk;

import android.content.Context;

import app.ads.parser.AdInfo2;

public class PendingRequest {
    public AdInfo2 adInfo;
    public Context context;
}
