// Stand-in for Crashlytics' analytics event logger (not served).
package events;

import android.os.Bundle;

public interface EventLogger {
    void logAnalyticsEvent(Bundle params, String name);
}
