// Stand-in for the myTarget SDK's internal native banner (not served): only the members this app's code uses.
package app.ads.parser;

public class NativeAdData {
    public String id = "";
    public String title;
    public String description;
}
