// Stand-in for the Mobile Ads SDK's client utilities (R8 name su); no member is called.
package com.google.android.gms.internal.ads;

public final class su {
}
