/*
 * Seek map over parallel arrays of byte positions and reference times in milliseconds, mapping
 * either way by linear interpolation between neighbouring entries. A seek time is clamped to the
 * duration, converted to milliseconds, interpolated to a position and returned as one point.
 * Reverse lookups interpolate a time from a position.
 */
package app.media.seek;

import util.MediaUtil;

import android.util.Pair;

import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

public final class InterpolatingSeekMap implements Seeker
{
    public final long[] positions;
    public final long[] timesUs;
    public final long durationUs;

    public InterpolatingSeekMap(final long[] positions, final long[] timesUs, final long durationUs) {
        this.positions = positions;
        this.timesUs = timesUs;
        // an unset duration is taken from the last reference time
        this.durationUs = ((durationUs == -9223372036854775807L) ? MediaUtil.msToUs(timesUs[timesUs.length - 1]) : durationUs);
    }

    // linearly interpolates the value of the second array at the given point of the first
    public static Pair interpolate(final long value, final long[] array, final long[] array2) {
        final int floorIndex = MediaUtil.binarySearchFloor(array, value, true);
        long fromX = array[floorIndex];
        final long fromY = array2[floorIndex];
        final int nextIndex = floorIndex + 1;
        Pair<Long, Long> pair;
        // Past the last entry there is nothing to interpolate toward, so the last pair is returned
        // with its own x instead of the requested value.
        if (nextIndex == array.length) {
            pair = Pair.create(fromX, fromY);
        }
        else {
            final long toX = array[nextIndex];
            double ratio;
            // Equal neighbouring x values would divide by zero, so the lower y is used.
            if (toX == fromX) {
                ratio = 0.0;
            }
            else {
                ratio = (value - (double)fromX) / (toX - fromX);
            }
            // Example: between (1000, 0) and (2000, 500), value 1500 gives ratio 0.5 and y = 0.5 *
            // 500 + 0 = 250. fromX is reused to hold that y.
            fromX = (long)(ratio * (array2[nextIndex] - fromY)) + fromY;
            pair = Pair.create(value, fromX);
        }
        return pair;
    }

    @Override
    public final long getDataEndPosition() {
        return -1L;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(final long timeUs) {
        final Pair interpolate = interpolate(MediaUtil.usToMs(MediaUtil.constrainValue(timeUs, 0L, this.durationUs)), this.timesUs, this.positions);
        // The interpolated time comes back in milliseconds and is converted to microseconds; the
        // one point serves as both seek points.
        final SeekPoint seekPoint = new SeekPoint(MediaUtil.msToUs((Long)interpolate.first), (Long)interpolate.second);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getTimeUs(final long position) {
        // Positions act as x and times as y here, so the second element is a time in milliseconds.
        return MediaUtil.msToUs((Long)interpolate(position, this.positions, this.timesUs).second);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
