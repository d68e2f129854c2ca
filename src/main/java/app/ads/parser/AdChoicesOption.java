package app.ads.parser;

/**
 * One entry of the ad choices menu: its title, its type ("copy" puts copyText on the clipboard,
 * any other type opens url), the tracking URL pinged on selection, and whether the ad's listener
 * is told once the option is applied.
 */
public final class AdChoicesOption
{
    /**
     * Every field is final, so an option cannot change after it is built.
     */
    public final String title;
    public final String type;
    public final String url;
    public final String trackingUrl;
    public final String copyText;
    /**
     * When false, the option's own action still runs but the listener is not told.
     */
    public final boolean notifyListener;

    public AdChoicesOption(String title, String type, String url, String trackingUrl, String copyText, boolean notifyListener)
    {
        this.title = title;
        this.type = type;
        this.url = url;
        this.trackingUrl = trackingUrl;
        this.copyText = copyText;
        this.notifyListener = notifyListener;
    }
}
