// Stand-in for the myTarget SDK's internal video media file (not served): only the members this app's code uses.
package media;

import java.util.List;

public class VideoFile {
    public final String src;
    public final int width;
    public final int height;

    public VideoFile(String src, int width, int height) {
        this.src = src;
        this.width = width;
        this.height = height;
    }

    /** The file whose height is closest to the wanted quality (a height in pixels); null for an empty list. */
    public static VideoFile chooseBest(int quality, List<VideoFile> files) {
        VideoFile best = null;
        for (VideoFile file : files) {
            if (best == null || Math.abs(file.height - quality) < Math.abs(best.height - quality)) {
                best = file;
            }
        }
        return best;
    }
}
