// Stand-in for the myTarget SDK's internal promo banner (not served): only the members this app's code uses.
package app.ads.parser;

public class PromoBannerData {
    public String id = "";
    public String title;
    public String description;
    public String ctaText;
}
