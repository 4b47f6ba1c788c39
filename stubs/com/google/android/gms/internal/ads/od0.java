// Stand-in for a Mobile Ads SDK factory type (R8 name od0), the shared default factory; no member of it is called.
package com.google.android.gms.internal.ads;

public final class od0 implements hk1 {
}
