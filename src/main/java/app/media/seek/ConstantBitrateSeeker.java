/*
 * Seeker built on media3's constant-bitrate seek map; it reports -1 as its data end position and
 * converts byte positions to media time using the fixed bitrate.
 */
package app.media.seek;

import androidx.media3.extractor.ConstantBitrateSeekMap;

public final class ConstantBitrateSeeker extends ConstantBitrateSeekMap implements Seeker
{
    @Override
    public final long getDataEndPosition() {
        return -1L;
    }

    @Override
    public final long getTimeUs(final long position) {
        // Example: at 128000 bits per second, a position 16000 bytes past the first frame gives
        // 16000 * 8000000 / 128000 = 1000000 us. Positions before the first frame clamp to 0.
        final long firstFrameOffset = getFirstFramePosition();
        // bits per byte times microseconds per second, divided by the bitrate
        return Math.max(0L, position - firstFrameOffset) * 8000000L / getBitrate();
    }

    public ConstantBitrateSeeker(final long inputLength, final long firstFrameOffset, final int bitrate, final int frameSize, final boolean allowSeeks) {
        super(inputLength, firstFrameOffset, bitrate, frameSize, allowSeeks);
    }
}
