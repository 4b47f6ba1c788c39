// Stand-in for the Mediation Test Suite's ad-unit list item: the ad-unit config it shows.
package items;

public final class ConfigItem {
    public final Object config;

    public ConfigItem(Object config) {
        this.config = config;
    }
}
