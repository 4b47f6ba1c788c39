// Stand-in for R8's unboxed-enum values() helper of the Flurry Analytics SDK (com.flurry.android:analytics):
// the values 1..count of an int-unboxed enum of that size.
package app.util;

public final class EnumValues {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
