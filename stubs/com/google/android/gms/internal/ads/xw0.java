// Stand-in for the Mobile Ads SDK's client settings (R8 name xw0): version a, b whether the primary signal task runs, Play services version c.
package com.google.android.gms.internal.ads;

public final class xw0 {
    public String a;
    public boolean b;
    public String c;
}
