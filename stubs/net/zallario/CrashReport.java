// Stand-in for the Flurry Analytics SDK's crash report (com.flurry.android:analytics); never sent.
package net.zallario;

public final class CrashReport {
    public CrashReport(String kind, long time, String message, String type, Throwable error, java.util.Map stats,
                       String origin, java.util.List recent) {
    }
}
