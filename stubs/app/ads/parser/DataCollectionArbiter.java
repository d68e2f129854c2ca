package app.ads.parser;

import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in for Crashlytics' internal DataCollectionArbiter (Crashlytics not served): only the member
// this app's code uses. collectionSource completes when data collection is allowed.
public class DataCollectionArbiter {
    public final Object collectionSource = new TaskCompletionSource<Void>();

    // The myTarget banner parser also goes by this name (not served): it fills a native banner from its JSON.
    public AdConfig config;
    public AdEnvironment environment;
    public android.content.Context context;

    public DataCollectionArbiter() {
    }

    public DataCollectionArbiter(AdConfig config, AdEnvironment environment, android.content.Context context, int mode) {
        this.config = config;
        this.environment = environment;
        this.context = context;
    }

    public void parseInto(org.json.JSONObject json, NativeAdData banner, app.bridge.AdLoadCallback callback) {
        banner.id = json.optString("id", banner.id);
        banner.title = json.optString("title", banner.title);
        banner.description = json.optString("description", banner.description);
    }
}
