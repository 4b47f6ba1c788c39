// Stand-in for the Mobile Ads SDK's client utilities (R8 name su); j, its report ping, sends nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

public final class su {
    public static void j(Context context, String version, Bundle bundle, db_2 callback) {
    }
}
