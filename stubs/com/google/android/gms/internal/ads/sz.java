// Stand-in for the Mobile Ads SDK's network-log entry (R8 name sz): a body and its kind.
package com.google.android.gms.internal.ads;

public final class sz {
    public final byte[] body;
    public final int kind;

    public sz(byte[] body, int kind) {
        this.body = body;
        this.kind = kind;
    }
}
