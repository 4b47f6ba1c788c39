// Kotlin's values()/ordinal of an R8-inlined enum (modes numbered 1..n), under the name TestListAdapter uses.
package modes;

public final class ModeUtils {
    public static int[] getModes(int count) {
        int[] modes = new int[count];
        for (int i = 0; i < count; i++) modes[i] = i + 1;
        return modes;
    }

    public static int ordinal(int mode) {
        return mode - 1;
    }
}
