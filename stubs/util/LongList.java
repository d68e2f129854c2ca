// Stand-in for Media3's growable long list as the decompiled code reads it (public size field; androidx.media3.common.util.LongArray has only size()): only the members the app's code uses.
package util;

import java.util.Arrays;

public final class LongList {
    public int size;
    public long[] values = new long[32];

    public LongList(byte unused, int unusedMask) {}

    public void add(long value) {
        if (size == values.length) values = Arrays.copyOf(values, size * 2);
        values[size++] = value;
    }

    public long get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        return values[index];
    }
}
