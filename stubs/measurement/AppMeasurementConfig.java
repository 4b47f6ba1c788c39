// Stand-in for app measurement's configuration object.
package measurement;

public class AppMeasurementConfig {
}
