/*
 * Holds fourteen listener collections plus a pending slot, and the constructor argument decides
 * their form. With 1, every collection is an empty HashSet and pendingListener stays null. With
 * any other value, dataListeners gets a Dispatcher and the other thirteen collections plus
 * pendingListener get ListenerGroup objects, using keys 0 to 13 once each. The add methods wrap a
 * callback and its executor in an f80 and add it to the matching field cast to Set, which matches
 * the HashSet form.
 */
package net.zallario;

import com.google.android.gms.internal.ads.f80;
import com.google.android.gms.internal.ads.k80;
import com.google.android.gms.internal.ads.pm0;
import com.google.android.gms.internal.ads.q40;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerRegistry {
    public static ListenerRegistry instance;
    /**
     * Fields are typed Object so the same field can hold either a HashSet or a group object.
     */
    public final Object cancelListeners;
    public final Object completeListeners;
    public final Object errorListeners;
    public final Object finishListeners;
    public final Object abortListeners;
    public final Object cacheListeners;
    public final Object dataListeners;
    public final Object idleListeners;
    public final Object pauseListeners;
    public final Object progressListeners;
    public final Object resumeListeners;
    public final Object retryListeners;
    public final Object startListeners;
    public final Object timeoutListeners;
    /**
     * Assigned only in the ListenerGroup branch and stays null otherwise; it is the one field that
     * is not final.
     */
    public Object pendingListener;

    public ListenerRegistry(int callbacks) {
        if (callbacks != 1) {
            this.cancelListeners = new ListenerGroup(0);
            this.completeListeners = new ListenerGroup(10);
            this.errorListeners = new ListenerGroup(3);
            this.progressListeners = new ListenerGroup(4);
            this.startListeners = new ListenerGroup(5);
            this.pauseListeners = new ListenerGroup(6);
            this.resumeListeners = new ListenerGroup(7);
            this.retryListeners = new ListenerGroup(8);
            this.dataListeners = new Dispatcher();
            this.idleListeners = new ListenerGroup(11);
            this.timeoutListeners = new ListenerGroup(13);
            this.cacheListeners = new ListenerGroup(2);
            this.abortListeners = new ListenerGroup(12);
            this.finishListeners = new ListenerGroup(9);
            this.pendingListener = new ListenerGroup(1);
            // Every final field is already assigned at this point, so the method returns before
            // the HashSet branch.
            return;
        }
        this.cancelListeners = new HashSet();
        this.completeListeners = new HashSet();
        this.errorListeners = new HashSet();
        this.progressListeners = new HashSet();
        this.startListeners = new HashSet();
        this.pauseListeners = new HashSet();
        this.resumeListeners = new HashSet();
        this.retryListeners = new HashSet();
        this.dataListeners = new HashSet();
        this.idleListeners = new HashSet();
        this.timeoutListeners = new HashSet();
        this.cacheListeners = new HashSet();
        this.abortListeners = new HashSet();
        this.finishListeners = new HashSet();
    }

    /**
     * Each call adds a new wrapper object; whether a duplicate registration collapses in the set
     * depends on the wrapper's equals.
     */
    public final void addDataListener(q40 callback, Executor executor) {
        f80 listener = new f80(callback, executor);
        ((Set)this.dataListeners).add(listener);
    }

    public final void addCompleteListener(pm0 listener, Executor executor) {
        f80 callback = new f80(listener, executor);
        ((Set)this.completeListeners).add(callback);
    }

    public final void addTimeoutListener(pm0 observer, Executor executor) {
        f80 binding = new f80(observer, executor);
        ((Set)this.timeoutListeners).add(binding);
    }

    public final void addErrorListener(k80 listener, Executor executor) {
        f80 observer = new f80(listener, executor);
        ((Set)this.errorListeners).add(observer);
    }
}
