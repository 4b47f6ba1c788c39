// Stand-in for a Mobile Ads SDK internal ad (R8 name), only stored by the Mediation Test Suite's loader.
package com.google.android.gms.internal.ads;

public final class yp {
}
