// Stand-in for the Mediation Test Suite's batch ad-request runner (not served); no ad loads, so
// stopping it (d) has nothing to stop.
package com.google.android.ads.mediationtestsuite.dataobjects;

public final class BatchAdRequestManager {
    public final java.util.Set<?> configs;
    public final Object listener;

    /** The configs to load in one batch and the listener that hears of each (TaskHolder's load-ads item). */
    public BatchAdRequestManager(android.app.Activity activity, java.util.Set<?> configs, Object listener) {
        this.configs = configs;
        this.listener = listener;
    }

    /** Starts the batch: no ad loads here, so nothing runs. */
    public void c() {
    }

    public void d() {
    }
}
