// Stand-in for the Mobile Ads SDK's client settings singleton: its flag reader (defaults only).
package adclient;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final AdFlags flags = new AdFlags();
}
