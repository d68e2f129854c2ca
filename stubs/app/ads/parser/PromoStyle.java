// Stand-in for the myTarget SDK's internal promo style settings (not served): only the fields this app's code sets,
// with plain defaults (white background, dark text, blue button).
package app.ads.parser;

import media.ImageResource;

public class PromoStyle {
    public int ctaButtonColor = 0xFF1A73E8;
    public int ctaButtonTouchColor = 0xFF1558B0;
    public int ctaButtonTextColor = 0xFFFFFFFF;
    public int backgroundColor = 0xFFFFFFFF;
    public int textColor = 0xFF202124;
    public int titleTextColor = 0xFF202124;
    public int domainTextColor = 0xFF5F6368;
    public int progressBarColor = 0xFF1A73E8;
    public int barColor = 0xFF000000;
    public float barOverlayAlpha = 0.5f;
    public ImageResource storeIcon;
}
