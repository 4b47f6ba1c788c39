// Stand-in for the Mobile Ads SDK's object helper (R8 name) that app/ads4/BoundedMetric.java calls.
package common;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
