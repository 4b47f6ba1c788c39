// Stand-in for a Mobile Ads SDK provider (R8 name s00) built on seven parts, by kind (8 and 9 in
// app/database/WifiTransferBinding's kind 3).
package com.google.android.gms.internal.ads;

public final class s00 implements hk1 {
    public final Object[] parts;
    public final int kind;

    public s00(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.parts = new Object[] {a, b, c, d, e, f, g};
        this.kind = kind;
    }
}
