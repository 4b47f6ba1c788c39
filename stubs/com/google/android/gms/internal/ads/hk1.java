// Stand-in for the Mobile Ads SDK's dagger provider type (R8 name hk1) that app/database/WifiTransferBinding's
// kind 3 wires; nothing gets a value from it.
package com.google.android.gms.internal.ads;

public interface hk1 {
}
