// Stand-in for the Mobile Ads SDK's signal source (R8 name dx0): b gives its signals as they stand.
package com.google.android.gms.internal.ads;

public abstract class dx0 {
    public abstract x9_2 b();
}
