// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code uses.
package app.ads.parser;

public class AdConfig {

    // Values the app sets for a slot; null or negative means unset, so the banner's JSON decides.
    public String slotId;
    public String fallbackSlotId;
    public int styleOverride;
    public Boolean allowBackButton;
    public Boolean automute;
    public Boolean autoplay;
    public Boolean allowClose;
    public Boolean hasPause;
    public Boolean allowReplay;
    public float allowCloseDelay = -1f;
    public float point = -1f;
    public float pointP = -1f;
}
