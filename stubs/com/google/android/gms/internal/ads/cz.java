// Stand-in for the Mobile Ads SDK's ad component (R8 name cz): the providers app/database/WifiTransferBinding's kind 3 reads.
package com.google.android.gms.internal.ads;

public final class cz {
    public hk1 j0;
    public Object k0;
    public hk1 h;
    public ek1 z;
    public vy e;
    public Object E;
}
