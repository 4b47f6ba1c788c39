/*
 * Declares no methods or constants, so implementing it adds only the type.
 */
package app.equalizer.ui2;

public interface MarkerInterface {
}
