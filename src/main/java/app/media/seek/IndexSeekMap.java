/*
 * Seek table of paired time and byte-position lists that starts with one entry mapping time 0 to
 * the start position. Lookups take the index MediaUtil.floorIndex returns for one list and read
 * the same index from the other, so appended entries must keep both lists the same length. The
 * duration stays writable after construction.
 */
package app.media.seek;

import util.LongList;
import util.MediaUtil;

import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

public final class IndexSeekMap implements Seeker
{
    public final LongList positions;
    public final LongList timesUs;
    public long durationUs;
    public final long dataEndPosition;

    public IndexSeekMap(final long durationUs, final long startPosition, final long dataEndPosition) {
        this.timesUs = new LongList((byte)0, 0);
        this.positions = new LongList((byte)0, 0);
        this.durationUs = durationUs;
        this.dataEndPosition = dataEndPosition;
        this.timesUs.add(0L);
        this.positions.add(startPosition);
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    // true when the time lies within 100 ms after the last indexed time
    public final boolean isNearEnd(final long timeUs) {
        final LongList timesUs = this.timesUs;
        // Example: with the last indexed time at 5000000 us, 5099999 counts as near and 5100000
        // does not. Any time before the last entry also counts, since the difference is negative.
        return timeUs - timesUs.get(timesUs.size - 1) < 100000L;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(final long timeUs) {
        final int index = MediaUtil.floorIndex(this.timesUs, timeUs);
        final long indexTimeUs = this.timesUs.get(index);
        final SeekPoint seekPoint = new SeekPoint(indexTimeUs, this.positions.get(index));
        SeekPoint nextSeekPoint;
        // The following entry becomes the second point only when the time misses the found entry
        // exactly and that entry is not the last. Otherwise both points are the same.
        if (indexTimeUs != timeUs && index != this.timesUs.size - 1) {
            final int nextIndex = index + 1;
            nextSeekPoint = new SeekPoint(this.timesUs.get(nextIndex), this.positions.get(nextIndex));
        }
        else {
            nextSeekPoint = seekPoint;
        }
        return new SeekPoints(seekPoint, nextSeekPoint);
    }

    @Override
    public final long getTimeUs(final long position) {
        return this.timesUs.get(MediaUtil.floorIndex(this.positions, position));
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
