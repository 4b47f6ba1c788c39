// Stand-in for Crashlytics' analytics-event receiver (not served): the controller whose log it writes.
package crash;

public final class AnalyticsReceiver {
    public final CrashController controller;

    public AnalyticsReceiver(CrashController controller) {
        this.controller = controller;
    }
}
