// Stand-in for an R8-named Mobile Ads internal (play-services-ads has no such class) that
// app.room.LockHolder keeps one instance of; no member of it is called.
package com.google.android.gms.internal.ads;

public final class tm {
    /** The RPC reply's result (Firebase Messaging's unwrap), as R8 merged it here. */
    public static final com.google.android.gms.tasks.Continuation<Object, Object> b = task -> task.getResult();


    public tm() {
    }

    public tm(int kind) {
    }
}
