// Stand-in for Media3's internal playlist timeline (not public in the served Media3): a timeline made of child
// timelines one after another, with the children this app's code reads.
package player;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;

public class SinglePeriodTimeline extends Timeline {
    public final Timeline[] timelines;

    public SinglePeriodTimeline(Timeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (Timeline t : timelines) count += t.getWindowCount();
        return count;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        int windowOffset = 0;
        int periodOffset = 0;
        for (Timeline t : timelines) {
            if (windowIndex < windowOffset + t.getWindowCount()) {
                t.getWindow(windowIndex - windowOffset, window, defaultPositionProjectionUs);
                window.firstPeriodIndex += periodOffset;
                window.lastPeriodIndex += periodOffset;
                return window;
            }
            windowOffset += t.getWindowCount();
            periodOffset += t.getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (Timeline t : timelines) count += t.getPeriodCount();
        return count;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int windowOffset = 0;
        int periodOffset = 0;
        for (Timeline t : timelines) {
            if (periodIndex < periodOffset + t.getPeriodCount()) {
                t.getPeriod(periodIndex - periodOffset, period, setIds);
                period.windowIndex += windowOffset;
                return period;
            }
            windowOffset += t.getWindowCount();
            periodOffset += t.getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * Period uids pass straight through from the child timelines here, unlike Media3's
     * concatenated playlist timeline, which pairs a child's uid with the period's own uid and
     * expects that pair when looking a period up.
     */
    @Override
    public int getIndexOfPeriod(Object uid) {
        int periodOffset = 0;
        for (Timeline t : timelines) {
            int index = t.getIndexOfPeriod(uid);
            if (index != C.INDEX_UNSET) return periodOffset + index;
            periodOffset += t.getPeriodCount();
        }
        return C.INDEX_UNSET;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        int periodOffset = 0;
        for (Timeline t : timelines) {
            if (periodIndex < periodOffset + t.getPeriodCount()) {
                return t.getUidOfPeriod(periodIndex - periodOffset);
            }
            periodOffset += t.getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }
}
