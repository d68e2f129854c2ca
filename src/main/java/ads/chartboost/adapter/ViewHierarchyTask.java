/*
 * An async task built with a z0.f_2 reference, a copied set of ad ids, a JSON payload, a timestamp
 * and a mode sends that payload's text as "setNativeViewHierarchy" through NativeBridge. It goes
 * to matching registered sessions: those whose adId is in the set and whose tracker started no
 * later than timestamp. Mode 0 first compares the payload with the JSON held in the reference and
 * produces nothing when they are equal. Other modes always produce the text but skip sessions
 * whose tracker state is already 3. The tracker state is set to 2 in mode 0 and to 3 otherwise.
 */
package ads.chartboost.adapter;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import encoding.JsonUtils;

import org.json.JSONObject;

public final class ViewHierarchyTask extends BaseAsyncTask {
    public final long timestamp;
    public final HashSet ids;
    public final JSONObject payload;
    public final int mode;

    public ViewHierarchyTask(z0.f_2 ref, HashSet ids, JSONObject payload, long timestamp, int mode) {
        super(ref);
        this.mode = mode;
        // Copying the set keeps later changes to the caller's set from altering which sessions
        // this task targets.
        this.ids = new HashSet(ids);
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public Object doInBackground(Object[] params) {
        switch (this.mode) {
            default:
                return this.payload.toString();
            case 0:
                z0.f_2 jsonRef = this.ref;
                JSONObject payload = (JSONObject) jsonRef.a;
                String result = null;
                // If the payload equals the stored JSON, the result stays null, so applyResult
                // sends nothing. A new payload replaces the stored one, so a following task with
                // identical JSON is skipped.
                if (!JsonUtils.areEqual(this.payload, payload)) {
                    jsonRef.a = this.payload;
                    result = this.payload.toString();
                }
                return result;
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        String str = (String) obj;
        switch (this.mode) {
            case 1:
                applyResult(str);
                break;
            default:
                applyResult(str);
                break;
        }
    }

    @Override
    public void applyResult(String str) {
        switch (this.mode) {
            default:
                SessionRegistry instance = SessionRegistry.instance;
                if (instance != null) {

                    for (Iterator iterator = Collections.unmodifiableCollection(instance.sessions).iterator(); iterator.hasNext();) {
                        AdSessionImpl session = (AdSessionImpl) iterator.next();
                        // Sessions started after timestamp are skipped, and state 3 blocks a
                        // second push in these modes.
                        if (this.ids.contains(session.adId) && this.timestamp >= session.tracker.startTime && session.tracker.state != 3) {
                            session.tracker.state = 3;
                            NativeBridge.INSTANCE.invoke(session.tracker.getSessionId(), "setNativeViewHierarchy", str, session.tracker.webViewId);
                        }
                    }
                }
                super.applyResult(str);
                break;
            case 0:
                // TextUtils.isEmpty is true for null, so an unchanged payload from doInBackground
                // ends here.
                if (!TextUtils.isEmpty(str)) {
                    SessionRegistry instance2 = SessionRegistry.instance;
                    if (instance2 != null) {

                        for (Iterator iterator2 = Collections.unmodifiableCollection(instance2.sessions).iterator(); iterator2.hasNext();) {
                            AdSessionImpl session2 = (AdSessionImpl) iterator2.next();
                            // Mode 0 has no state check, so it can set a tracker in state 3 back
                            // to 2.
                            if (this.ids.contains(session2.adId) && this.timestamp >= session2.tracker.startTime) {
                                session2.tracker.state = 2;
                                NativeBridge.INSTANCE.invoke(session2.tracker.getSessionId(), "setNativeViewHierarchy", str, session2.tracker.webViewId);
                            }
                        }
                    }
                }
                super.applyResult(str);
                break;
        }
    }
}
