// Stand-in for the Mobile Ads SDK's shared default factory, as app/database/WifiTransferBinding's kind 3 reads it.
package factories;

import com.google.android.gms.internal.ads.od0;

public final class SharedFactories {
    public static final od0 defaultFactory = new od0();
}
