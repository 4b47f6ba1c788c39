// Stand-in for the Flurry Analytics SDK's sender tasks (R8 name; kind 4 starts sending the stored blocks): nothing
// is sent here.
package net.zallario;

public final class QueueRunnable implements Runnable {
    public final AnalyticsClient client;
    public final int kind;

    public QueueRunnable(AnalyticsClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
