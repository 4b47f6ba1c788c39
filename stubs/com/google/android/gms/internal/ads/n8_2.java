// Stand-in for a Mobile Ads SDK internal value (R8 name) that l8_2 hands on.
package com.google.android.gms.internal.ads;

public class n8_2 {
}
