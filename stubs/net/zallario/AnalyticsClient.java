// Stand-in for the Flurry Analytics SDK's sending client (R8 name): a task queue with its block index.
package net.zallario;

public final class AnalyticsClient extends TaskQueue {
    public final SenderIndex senderIndex = new SenderIndex("Main");
}
