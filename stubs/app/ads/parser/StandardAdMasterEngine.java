// Stand-in for the myTarget SDK's internal standard banner engine (not served): only the members this app's code
// uses. The stand-in shows no ad.
package app.ads.parser;

import android.view.View;

public class StandardAdMasterEngine {
    public final EngineState state = new EngineState();
    public boolean autoRefresh;
    public int refreshInterval;
    public View container;
    public Runnable refreshTask;

    public void resume() {
    }

    public void show(AdResponse response) {
    }

    public static class EngineState {
        public boolean expanded;
        public boolean paused;

        public boolean isReady() {
            return !expanded && !paused;
        }
    }
}
