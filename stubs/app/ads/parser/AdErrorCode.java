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
}
