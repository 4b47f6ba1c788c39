/*
 * A static-only helper; the private constructor blocks instances.
 */
package format;

/** Number labels of the equalizer's sliders. */
public final class FloatUtils {
    private FloatUtils() {
    }

    /** The value rounded to a whole number, e.g. 49.6f gives "50". */
    public static String format(float value) {
        // Math.round rounds halves up: 2.5f gives "3" and -2.5f gives "-2".
        return String.valueOf(Math.round(value));
    }
}
