// Stand-in for the Mediation Test Suite's pager page: its ad-unit configuration.
package pages;

public class PageItem {
    public config.ItemConfig configuration;
}
