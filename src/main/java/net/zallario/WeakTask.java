/*
 * FutureTask that also keeps a weak reference to its Runnable. PriorityComparator reads that
 * reference to reach the wrapped HttpRequestTask and its attempt count.
 */
package net.zallario;

import java.lang.ref.WeakReference;
import java.util.concurrent.FutureTask;

public final class WeakTask extends FutureTask {
    public final WeakReference weakTask;

    public WeakTask(Runnable runnable, Object result) {
        super(runnable, result);
        new WeakReference<java.lang.Object>(null);
        this.weakTask = new WeakReference<java.lang.Object>((java.lang.Object) runnable);
    }
}
