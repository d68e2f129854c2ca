// Stand-in for the myTarget SDK's internal error code (not served): only the type, with its code and message.
package app.ads.parser;

public class AdErrorCode {
    public final int code;
    public final String message;

    public AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
