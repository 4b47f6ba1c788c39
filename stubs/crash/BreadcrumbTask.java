// Stand-in for Crashlytics' breadcrumb write: adds one timestamped entry to the log.
package crash;

public final class BreadcrumbTask implements Runnable {
    private final BreadcrumbStore store;
    private final long timestamp;
    private final String message;

    public BreadcrumbTask(BreadcrumbStore store, long timestamp, String message) {
        this.store = store;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (store.entries) {
            store.entries.add(timestamp + " " + message);
        }
    }
}
