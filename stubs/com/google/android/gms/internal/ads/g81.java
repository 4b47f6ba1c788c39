// Stand-in for a Mobile Ads SDK provider type (R8 name g81) that app/database/AdsLoader's component form stores.
package com.google.android.gms.internal.ads;

public interface g81 {
}
