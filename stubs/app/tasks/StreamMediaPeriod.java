// Stand-in for Media3's ProgressiveMediaPeriod internals (its fields are private in the served Media3): only the
// members this app's code reads and updates.
package app.tasks;

import androidx.media3.extractor.SeekMap;

public class StreamMediaPeriod {
    public SeekMap seekMap;
    public Object icyHeaders;
    public long durationUs = -9223372036854775807L;
    public boolean isLive;
    public boolean isLengthKnown;
    public int dataType = 1;
    public Listener listener;
    public boolean isPrepared;

    public StreamMediaPeriod(Listener listener) {
        this.listener = listener;
    }

    /**
     * Unlike Media3, no format wait or onPrepared call.
     */
    public void maybeFinishPrepare() {
        if (seekMap != null) {
            isPrepared = true;
        }
    }

    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }
}
