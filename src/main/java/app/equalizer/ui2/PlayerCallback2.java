/*
 * An empty interface that declares no methods.
 */
package app.equalizer.ui2;

public interface PlayerCallback2 {
}
