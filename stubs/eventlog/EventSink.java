// Stand-in for Crashlytics' analytics event receiver (an R8 merge's kind names it).
package eventlog;

import android.os.Bundle;

public interface EventSink {
    void logEvent(Bundle event);
}
