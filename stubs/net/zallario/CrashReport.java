// Stand-in for the Flurry Analytics SDK's crash report (com.flurry.android:analytics); never sent.
package net.zallario;

import java.util.List;
import java.util.Map;

public final class CrashReport {
    public CrashReport(String kind, long timestamp, String message, String errorClass, Throwable throwable,
                       Map deviceStats, String origin, List recentReports) {
    }
}
