/*
 * Adds nothing to ContextCompat, so static calls made through this class behave exactly as
 * ContextCompat's own.
 */
package c0;

import androidx.core.content.ContextCompat;

/**
 * AndroidX's ContextCompat under the name the custom views call; its static getColor is
 * ContextCompat's own.
 */
public class ColorCompat extends ContextCompat {
    protected ColorCompat() {
    }
}
