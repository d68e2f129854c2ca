// Stand-in for Media3's package-private mp3 Seeker interface (androidx.media3.extractor.mp3.Seeker, not public): only the members the seekers implement.
package app.media.seek;

import androidx.media3.extractor.SeekMap;

public interface Seeker extends SeekMap {
    long getTimeUs(long position);
    long getDataEndPosition();
}
