// Stand-in for the Flurry Analytics SDK's report sender (R8 name; not analytics.AnalyticsManager): it takes the
// tasks that follow a sent report; the server's answer is not read here.
package net.zallario;

public final class AnalyticsManager extends TaskRunner {
    public static void checkResponse(String response) {
    }
}
