// Stand-in for the Mobile Ads SDK's uptime holder (R8 name jb_2) that app/database/StatsCollector reports.
package com.google.android.gms.internal.ads;

public final class jb_2 {
    public long a;
}
