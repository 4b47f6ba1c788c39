// Stand-in for Crashlytics' data collection arbiter: the task that approves sending reports.
package config;

public final class DataCollectionGate {
    public final com.google.android.gms.tasks.TaskCompletionSource<Void> approval = new com.google.android.gms.tasks.TaskCompletionSource<>();
}
