// Stand-in for app measurement's OnEventListener, as ads/wrapper/AdapterWrapper.java registers it.
package events;

public interface MeasurementListener {
}
