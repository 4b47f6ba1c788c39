// Stand-in for the Mobile Ads SDK's client singleton: its utilities.
package adclient;

import com.google.android.gms.internal.ads.su;

public final class AdClient {
    public static final AdClient instance = new AdClient();
    public final su util = new su();
}
