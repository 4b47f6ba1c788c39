// Stand-in for the Mobile Ads SDK's exception reporter singleton; nothing is sent, the report is logged.
package reporting;

import android.util.Log;

public final class HistoryAdapter {
    public static final HistoryAdapter instance = new HistoryAdapter();

    public final Reporter reporter = new Reporter();

    public static final class Reporter {
        public void reportException(String where, Throwable throwable) {
            Log.w("Ads", where, throwable);
        }
    }
}
