// Stand-in for the myTarget SDK's internal promo banner (not served): only the members this app's code uses.
package app.ads.parser;

import java.util.ArrayList;

import media.ImageResource;

public class PromoBannerData extends BannerData {
    public final PromoStyle styleSettings = new PromoStyle();
    public int style;
    public boolean closeOnClick = true;
    public boolean videoRequired;
    public VideoBannerData videoBanner;
    public final ArrayList<PromoCardData> cards = new ArrayList<>();
    public CardLayout layout = CardLayout.DEFAULT;
    public BannerData endcard;
    public ImageResource adIcon;
    public String adIconClickLink;
}
