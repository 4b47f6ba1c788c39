// androidx.core's ObjectsCompat.equals under the name ads/wrapper/AdapterWrapper.java calls.
package util;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
