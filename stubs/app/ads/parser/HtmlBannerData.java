// Stand-in for the myTarget SDK's internal HTML banner (not served): only the fields this app's code sets.
package app.ads.parser;

public class HtmlBannerData extends BannerData {
    public boolean forceWebMediaPlayback;
    public String source;
    public float timeToReward;
}
