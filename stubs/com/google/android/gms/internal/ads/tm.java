// Stand-in for an R8-named Mobile Ads internal (play-services-ads has no such class) that
// app.room.LockHolder keeps one instance of; no member of it is called.
package com.google.android.gms.internal.ads;

public final class tm {

    public tm() {
    }

    public tm(int kind) {
    }
}
