// Stand-in for the Mobile Ads SDK's config singleton under the name app/ads4/PlayServicesConnector uses: its flags.
package o8;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();
    public final adclient.AdFlags flags = new adclient.AdFlags();
}
