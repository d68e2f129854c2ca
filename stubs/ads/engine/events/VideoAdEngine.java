// Stand-in for Media3 DownloadManager's internal download task holder (not public): only the fields this app's
// code reads and updates.
package ads.engine.events;

import android.os.Handler;

public class VideoAdEngine {
    public DownloadTask currentTask;

    public static class DownloadTask {
        public final Progress progress = new Progress();
        public long totalBytes = -1L;
        public Handler handler;
    }

    public static class Progress {
        public long bytes;
        public float percent;
    }
}
