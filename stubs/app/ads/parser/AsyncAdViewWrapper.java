// Stand-in for the myTarget SDK's internal asynchronous ad view wrapper (not served): only the members this app's
// code uses. The stand-in loader loads nothing.
package app.ads.parser;

import android.content.Context;
import android.view.View;

public class AsyncAdViewWrapper {
    public Events events;
    public View adView;
    public Loader loader = new Loader();
    public Object request;

    public void reset() {
        events = null;
    }

    public static class Events {
        public void stop() {
        }
    }

    public static class Loader {
        public void load(Object request, Context context) {
        }
    }
}
