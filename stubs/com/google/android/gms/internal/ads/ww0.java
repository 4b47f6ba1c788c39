// Stand-in for the Mobile Ads SDK's signal config (R8 name ww0); no member of it is called.
package com.google.android.gms.internal.ads;

public final class ww0 {
}
