// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

import android.content.Context;
import android.view.View;

import com.iab.omid.library.corpmailru.adsession.CreativeType;

/** Open Measurement session of a banner. The stand-in measures nothing. */
public class OmidSession {
    public CreativeType creativeType;

    public static OmidSession create(Banner banner, int kind, Object extra, Context context) { return null; }

    public void registerAdView(View view) {}
    public void registerAdView(View view, FriendlyObstruction[] obstructions) {}
    public void addFriendlyObstruction(FriendlyObstruction obstruction) {}
    public void start() {}
    public void finish() {}
}
