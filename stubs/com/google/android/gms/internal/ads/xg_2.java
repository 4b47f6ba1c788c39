// Stand-in for a Google Mobile Ads feature flag (R8 name xg_2): its default value.
package com.google.android.gms.internal.ads;

public final class xg_2 {
    public final Object defaultValue;

    public xg_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
