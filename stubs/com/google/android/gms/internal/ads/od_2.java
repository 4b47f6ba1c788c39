// Stand-in for the Mobile Ads SDK's app-open ad (R8 name od_2); none ever loads.
package com.google.android.gms.internal.ads;

public class od_2 {
}
