// Stand-in for the Mobile Ads SDK's listener-with-executor pair (R8 name f80) that
// net/zallario/ListenerRegistry.java stores; it only keeps the two.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class f80 {
    public final Object listener;
    public final Executor executor;

    public f80(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
