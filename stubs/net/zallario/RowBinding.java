// Stand-in for an R8-merged callback (kinds over two targets); here only the error listener a Mobile
// Ads Volley request keeps, and Crashlytics' send continuation (kind 0, app/database/BackgroundJob), which sends nothing.
package net.zallario;

public class RowBinding implements com.google.android.gms.tasks.SuccessContinuation<Object, Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public RowBinding(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public com.google.android.gms.tasks.Task<Object> then(Object result) {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
