// Stand-in for ExoPlayer's Util as the Mobile Ads SDK shades it (R8 name yz0): l is binarySearchFloor,
// kept in bounds.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class yz0 {
    /** The index of the last element below value (or at it, when inclusive), 0 when there is none. */
    public static int l(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        return Math.max(0, index);
    }
}
