// Stand-in for the R8 merge whose kind 14 is Crashlytics' event logger for when Firebase Analytics is
// unavailable (ads/wrapper/SdkBridge.java's starting dispatcher): it logs that the event is skipped.
package adutil;

import android.os.Bundle;
import android.util.Log;

import eventlog.EventLogger;

public final class MultiHandler implements EventLogger {
    public final int kind;

    public MultiHandler(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public void logEvent(Bundle params) {
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
