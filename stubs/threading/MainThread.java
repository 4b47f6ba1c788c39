// Stands in for a library's main-thread helper under its R8 name: a main-looper handler.
package threading;

public final class MainThread {
    public static android.os.Handler getHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
}
