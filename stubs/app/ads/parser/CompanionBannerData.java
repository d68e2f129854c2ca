// Stand-in for the myTarget SDK's internal companion banner (not served): only the fields this app's code sets.
package app.ads.parser;

public class CompanionBannerData extends BannerData {
    public String staticResource;
    public String htmlResource;
}
