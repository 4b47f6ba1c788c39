// Stand-in for Crashlytics' parsed settings: expiry, session limits, feature toggles, on-demand
// upload rate and back-off, cache duration.
package settings;

import limits.SessionLimits;
import switches.Toggles;

public final class CrashSettings {
    public final long expiresAtMillis;
    public final SessionLimits sessionLimits;
    public final Toggles toggles;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int cacheDurationSeconds;

    public CrashSettings(long expiresAtMillis, SessionLimits sessionLimits, Toggles toggles, double onDemandUploadRatePerMinute, double onDemandBackoffBase, int cacheDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionLimits = sessionLimits;
        this.toggles = toggles;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.cacheDurationSeconds = cacheDurationSeconds;
    }
}
