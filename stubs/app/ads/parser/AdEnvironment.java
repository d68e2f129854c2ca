// Stand-in for the myTarget SDK's internal ad-format environment (not served): only the members this app's code
// reads.
package app.ads.parser;

public class AdEnvironment {
    // key of this format's section in the response
    public String bannerKey = "nativeads";
    public boolean mediationEnabled;

    public String adFormat = "nativeads";
    // wanted video height in pixels
    public int videoQuality = 720;
}
