// Stand-in for the myTarget SDK's internal error code (not served): only the type, with its code and message.
package app.ads.parser;

public class AdErrorCode {
    public final int code;
    public final String message;

    public AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static final AdErrorCode INVALID_RESPONSE = new AdErrorCode(1, "Invalid response");
    public static final AdErrorCode NO_FILL = new AdErrorCode(2, "No fill");
    public static final AdErrorCode EMPTY_BANNERS = new AdErrorCode(3, "Empty banners");
    public static final AdErrorCode NO_BANNERS = new AdErrorCode(4, "No banners");
    public static final AdErrorCode NO_SOURCE_IN_HTML = new AdErrorCode(5, "No source in html banner");
    public static final AdErrorCode NO_IMAGES_IN_INTERSTITIAL = new AdErrorCode(6, "No images in interstitial");
    public static final AdErrorCode WRONG_BANNER_TYPE = new AdErrorCode(7, "Wrong banner type");
}
