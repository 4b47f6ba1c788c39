// Stand-in for a Mobile Ads SDK internal source (R8 name) that db/RuntimeUtils.kt wraps in a v11.
package com.google.android.gms.internal.ads;

public class a21 {
}
