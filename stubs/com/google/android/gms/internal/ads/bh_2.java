// Stand-in for the Google Mobile Ads SDK's flag table (R8 name bh_2): the flags the app's files read,
// each with a plain default (features off, the notification channel at default importance).
package com.google.android.gms.internal.ads;

public final class bh_2 {
    public static final xg_2 z7 = new xg_2(3);
    public static final xg_2 V0 = new xg_2(Boolean.FALSE);
    public static final xg_2 C7 = new xg_2(Boolean.FALSE);
    public static final xg_2 Q3 = new xg_2("");
    public static final xg_2 M9 = new xg_2(Boolean.FALSE);
    public static final xg_2 E8 = new xg_2(Boolean.FALSE);
    public static final xg_2 F8 = new xg_2(3);
    public static final xg_2 B0 = new xg_2(Boolean.FALSE);
    public static final xg_2 o3 = new xg_2(Boolean.FALSE);
    public static final xg_2 C9 = new xg_2(Boolean.FALSE);

    /** Loads the flags for the context; there are no server flags here. */
    public static void a(android.content.Context context) {
    }
}
