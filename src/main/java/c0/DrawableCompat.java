/*
 * Adds nothing to ContextCompat, so static calls made through this class behave exactly as
 * ContextCompat's own.
 */
package c0;

import androidx.core.content.ContextCompat;

/**
 * AndroidX's ContextCompat under the name the custom views call; its static getDrawable is
 * ContextCompat's own.
 */
public class DrawableCompat extends ContextCompat {
    protected DrawableCompat() {
    }
}
