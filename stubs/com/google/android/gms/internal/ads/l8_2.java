// Stand-in for a Mobile Ads SDK internal listener (R8 name): g hands on a value of n8_2.
package com.google.android.gms.internal.ads;

public interface l8_2 {
    void g(n8_2 value);
}
