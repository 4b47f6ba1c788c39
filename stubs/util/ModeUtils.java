// Kotlin's equality of two int-unboxed enum values (R8 name), as Flurry's HTTP request compares its modes, and
// Firebase's heartbeat log type code (codeOf: the codes follow the types' order).
package util;

public final class ModeUtils {
    public static boolean matches(int mode, int other) {
        return mode == other;
    }

    /** The status code of an int-unboxed enum mode (numbered 1..n): its ordinal, as db/RuntimeUtils.kt reports the network type. */
    public static int toStatusCode(int mode) {
        return mode - 1;
    }

    public static int codeOf(int logType) {
        return logType;
    }
}
