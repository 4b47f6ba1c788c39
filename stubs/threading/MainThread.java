// Stands in for a library's main-thread helper under its R8 name: a main-looper handler.
package threading;

public final class MainThread {
    /** A shared character table the Mobile Ads SDK keeps beside its main-thread helper. */
    public static final char[] chars = "0123456789abcdef".toCharArray();

    public static android.os.Handler getHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
}
