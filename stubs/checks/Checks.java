// Stand-in for a library's precondition helper.
package checks;

public final class Checks {
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
