// Stand-in for the myTarget SDK's internal banner info (not served): only the type, with the banner id.
package app.ads.parser;

public class AdInfo2 {
    public String id;
}
