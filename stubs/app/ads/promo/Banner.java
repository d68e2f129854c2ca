// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

public class Banner {
    public String id;
    /** Type of an HTML banner: "html" or "mraid". */
    public String type;
    public Object viewability;
    public Object ctaData;
    public Object video;
    public boolean closeOnClick;
    public Banner endCard;
    public final StatHolder statHolder = new StatHolder();

    /** Statistics urls of a banner, by event type. */
    public static class StatHolder {
        private final java.util.HashMap<String, java.util.ArrayList<Object>> stats = new java.util.HashMap<>();

        public java.util.List<Object> getStats(String type) {
            java.util.ArrayList<Object> list = stats.get(type);
            return list != null ? list : new java.util.ArrayList<>();
        }
    }
}
