// Stand-in for the Mobile Ads SDK's CSI reporter (R8 name j2.l_2) as net/zallario/BitmapScaler.kt configures it:
// b = context, d = fixed parameters, e = per-event parameters, f = AFMA version, h = the ad unit, i = the enabled
// flag, j = the dump file. Nothing is reported.
package j2;

import java.util.LinkedHashMap;

public final class l_2 {
    public Object b;
    public Object d = new LinkedHashMap<String, String>();
    public Object e = new LinkedHashMap<String, Object>();
    public Object f;
    public Object h;
    public Object i;
    public Object j;
}
