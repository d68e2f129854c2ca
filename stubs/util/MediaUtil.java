// Stand-in for the helpers of Media3's Util (androidx.media3.common.util.Util) under the decompiled code's names: only the members the app's code calls, each passing to Util.
package util;

import androidx.media3.common.util.Util;
import java.util.Arrays;

public final class MediaUtil {
    public static long msToUs(long timeMs) { return Util.msToUs(timeMs); }
    public static long usToMs(long timeUs) { return Util.usToMs(timeUs); }
    public static long constrainValue(long value, long min, long max) { return Util.constrainValue(value, min, max); }
    /**
     * stayInBounds always true: never -1 below the first entry.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) { return Util.binarySearchFloor(array, value, inclusive, true); }
    // floor index of value in the list's first size entries, or 0 when every entry is larger
    public static int floorIndex(LongList list, long value) {
        return Util.binarySearchFloor(Arrays.copyOf(list.values, list.size), value, true, true);
    }
}
