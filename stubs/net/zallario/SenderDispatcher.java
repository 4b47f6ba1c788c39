// Stand-in for the Flurry Analytics SDK's data sender (R8 name): holds the client whose index the start-up task loads.
package net.zallario;

public final class SenderDispatcher {
    public final AnalyticsClient client = new AnalyticsClient();
}
