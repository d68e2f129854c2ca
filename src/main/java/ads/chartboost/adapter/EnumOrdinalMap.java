/*
 * Builds a table sized by FormatCode.values(5) in which each of the first five indices maps to
 * that index plus one, so lookups yield 1 to 5. Any further slots stay 0. AdSessionFactory
 * switches on these values, and a 0 falls to its default branch.
 */
package ads.chartboost.adapter;

import pool.FormatCode;

public abstract class EnumOrdinalMap {
    public static final int[] ordinalMap;

    static {
        int[] iArr = new int[FormatCode.values(5).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[4] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        ordinalMap = iArr;
    }
}
