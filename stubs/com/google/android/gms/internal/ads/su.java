// Stand-in for the Mobile Ads SDK's client utilities (R8 name su); no member is called.
package com.google.android.gms.internal.ads;

public final class su {
    /** Reports an ad event with the SDK version; this stand-in sends nothing. */
    public static void j(android.content.Context context, String version, android.os.Bundle bundle, Object callback) {
    }

}
