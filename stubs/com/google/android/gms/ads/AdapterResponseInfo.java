// Stand-in for the public AdMob API (com.google.android.gms.ads, not served): only the members this app's code calls. No real ad is loaded.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    public String getAdSourceId() { return ""; }
    public String getAdSourceName() { return ""; }
    public String getAdapterClassName() { return ""; }
}
