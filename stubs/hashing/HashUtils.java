// Kotlin's hash of an R8-inlined enum constant (its mode number), under the name TestListAdapter uses.
package hashing;

public final class HashUtils {
    public static int hash(int mode) {
        // This gives the mode number itself, the same on every run, while an enum constant's
        // hashCode is its identity hash.
        return Integer.hashCode(mode);
    }
}
