// Stand-in for the Mobile Ads SDK's signals message (R8 name x9_2): the empty message, each field at its default.
package com.google.android.gms.internal.ads;

public final class x9_2 {
    private String integrity = "";
    private String deviceId = "";
    private int idType;
    private boolean optedOut;

    public String u0() {
        return integrity;
    }

    public String t0() {
        return deviceId;
    }

    public int h0() {
        return idType;
    }

    public boolean e0() {
        return optedOut;
    }
}
