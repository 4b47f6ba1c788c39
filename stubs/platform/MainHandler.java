// Stand-in for a library's shared main-thread Handler.
package platform;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
