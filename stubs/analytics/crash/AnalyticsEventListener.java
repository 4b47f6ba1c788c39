// Stand-in for Crashlytics' breadcrumb source (not served): takes the receiver analytics events go to.
package analytics.crash;

import crash.AnalyticsReceiver;

public interface AnalyticsEventListener {
    void setAnalyticsReceiver(AnalyticsReceiver receiver);
}
