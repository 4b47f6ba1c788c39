// Stand-in for the Mobile Ads SDK's ad-loader client (R8 name aq); no member of it is called.
package com.google.android.gms.internal.ads;

public final class aq {
}
