// Stands in for Glide's Preconditions (com.bumptech.glide.util) as R8 named it: checkNotNull; R8 merged
// Dropbox's LangUtil.mkAssert in (uncheckedException, for app/json/ToStringSerializer).
package lifecycle;

public final class LifecycleScopeRef {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }

    public static RuntimeException uncheckedException(String message, Throwable cause) {
        return com.dropbox.core.util.LangUtil.mkAssert(message, cause);
    }
}
