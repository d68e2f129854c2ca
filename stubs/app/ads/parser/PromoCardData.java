// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code uses.
package app.ads.parser;

public class PromoCardData extends BannerData {

    public CardLayout layout = CardLayout.DEFAULT;
    // set when the card's JSON has no title of its own
    public boolean titleMissing;
}
