/*
 * Exists for its inherited static helpers. The protected constructor keeps instances from being
 * made outside subclasses and this package.
 */
package content;

import androidx.core.content.ContextCompat;

/**
 * AndroidX's ContextCompat under the name SoundSeekBarView calls; its static getDrawable is
 * ContextCompat's own.
 */
public class DrawableLoader extends ContextCompat {
    protected DrawableLoader() {
    }
}
