/*
 * Abstract task whose subclasses implement execute; asFuture passes the shared callback object to
 * cv.a.a to obtain a ListenableFuture.
 */
package app.ads4;

import com.google.android.gms.internal.ads.cv;

public abstract class DeferredTask {
    public final androidx.activity.i_2 callback = new androidx.activity.i_2(this, 27);

    public com.google.common.util.concurrent.ListenableFuture asFuture() {
        return cv.a.a(this.callback);
    }

    public abstract void execute();
}
