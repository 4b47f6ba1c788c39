/*
 * Overrides the network-type lookup to return 0 whenever the boolean flag bh_2.C7 is on, and
 * otherwise defers to the inherited TelephonyManager lookup.
 */
package app.ads4;

import android.content.Context;

import com.google.android.gms.internal.ads.bh_2;

import adclient.AdConfig;

public final class CellularNetworkHelper extends WindowCutoutHelper {
    @Override
    public final int getNetworkType2(Context context) {
        if (((Boolean) AdConfig.instance.flags.a(bh_2.C7)).booleanValue()) {
            return 0;
        }
        return super.getNetworkType2(context);
    }
}
