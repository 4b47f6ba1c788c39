// Stand-in for the Mediation Test Suite's ad-unit configuration.
package config;

public class ItemConfig {
}
