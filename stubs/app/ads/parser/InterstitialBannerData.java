// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code uses.
package app.ads.parser;

public class InterstitialBannerData extends BannerData {

    public final java.util.ArrayList<media.ImageResource> portraitImages = new java.util.ArrayList<>();
    public final java.util.ArrayList<media.ImageResource> landscapeImages = new java.util.ArrayList<>();
}
