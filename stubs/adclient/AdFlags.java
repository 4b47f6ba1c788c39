// Stand-in for the Mobile Ads SDK's flag reader: no server flags, so each flag gives its default.
package adclient;

import com.google.android.gms.internal.ads.xg_2;

public final class AdFlags {
    public Object a(xg_2 flag) {
        return flag.defaultValue;
    }

    public Object get(xg_2 flag) {
        return a(flag);
    }

    public Object read(xg_2 flag) {
        return a(flag);
    }
}
