// Stand-in for the myTarget SDK's internal mediation section loader (not served): only the members this app's code
// uses. No mediation network is served, so load finds no mediation data.
package loaders;

import android.content.Context;

import org.json.JSONObject;

import app.ads.parser.AdConfig;
import app.ads.parser.AdEnvironment;
import app.bridge.AdLoadCallback;
import encoding.BaseParser;
import mediation.MediationData;

public class NativeAdLoader {
    public final BaseParser parser;
    public final AdConfig config;
    public final AdEnvironment environment;
    public final Context context;

    public NativeAdLoader(BaseParser parser, AdConfig config, AdEnvironment environment, Context context) {
        this.parser = parser;
        this.config = config;
        this.environment = environment;
        this.context = context;
    }

    public MediationData load(JSONObject json, AdLoadCallback callback) {
        return null;
    }
}
