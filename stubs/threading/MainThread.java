// Stands in for a library's main-thread helper under its R8 name (threading.MainThread): the
// handler on the main looper that ModeExecutor mode 1 and NetworkStateCallback post to.
package threading;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
