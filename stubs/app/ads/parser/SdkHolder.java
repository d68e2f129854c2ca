// Stand-in for the myTarget SDK's internal shared instance (not served): only the instance id lookup this app's
// code calls; the id is a random UUID kept in the app's preferences.
package app.ads.parser;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class SdkHolder {
    public static final SdkHolder shared = new SdkHolder();

    public final Identity identity = new Identity();

    private SdkHolder() {
    }

    public static final class Identity {
        public synchronized String instanceId(Context context) {
            SharedPreferences prefs = context.getSharedPreferences("sdk_identity", Context.MODE_PRIVATE);
            String id = prefs.getString("instance_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("instance_id", id).apply();
            }
            return id;
        }
    }
}
