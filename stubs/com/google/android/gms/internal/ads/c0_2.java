// Stand-in for the Mobile Ads SDK's ad-request counters (R8 name c0_2) that app/database/StatsCollector reports.
package com.google.android.gms.internal.ads;

public final class c0_2 {
    public long b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
}
