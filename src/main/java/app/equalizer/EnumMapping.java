/*
 * Holds a lookup table indexed by SongType ordinal: ordinal 0 yields 1, ordinal 1 yields 2, and
 * any later ordinal yields 0.
 */
package app.equalizer;

import media.SongType;

public abstract class EnumMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SongType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
