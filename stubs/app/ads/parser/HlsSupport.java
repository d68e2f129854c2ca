// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code uses.
package app.ads.parser;

public final class HlsSupport {
    // true when the HLS media source of the player library is on the class path
    public static final boolean available = isAvailable();

    private static boolean isAvailable() {
        try {
            Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource");
            return true;
        } catch (Throwable missing) {
            return false;
        }
    }
}
