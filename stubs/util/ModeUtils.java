// Kotlin's equality of two int-unboxed enum values (R8 name), as Flurry's HTTP request compares its modes.
package util;

public final class ModeUtils {
    public static boolean matches(int mode, int other) {
        return mode == other;
    }
}
