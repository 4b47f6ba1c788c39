// Stand-in for a Mobile Ads SDK factory type (R8 name vy) of the ad component cz; no member of it is called.
package com.google.android.gms.internal.ads;

public final class vy implements hk1 {
}
