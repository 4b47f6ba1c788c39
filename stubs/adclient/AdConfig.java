// Stand-in for the Mobile Ads SDK's client config singleton: its flags.
package adclient;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public final AdFlags flags = new AdFlags();
}
