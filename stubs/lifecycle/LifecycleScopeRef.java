// Stands in for Glide's Preconditions (com.bumptech.glide.util) as R8 named it: checkNotNull.
package lifecycle;

public final class LifecycleScopeRef {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
