// Stand-in for the Mobile Ads SDK's ad-loader source (R8 name wn); no member of it is called.
package com.google.android.gms.internal.ads;

public final class wn {
}
