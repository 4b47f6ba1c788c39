// Stand-in for Crashlytics' analytics event logger (its "_ae" event), as ads/wrapper/AdapterWrapper.java
// and ads/wrapper/SdkBridge.java use it.
package eventlog;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(Bundle params);
}
