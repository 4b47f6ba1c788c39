/*
 * Builds, once when the class is loaded, a table from EqualizerOption ordinals to switch labels.
 */
package app.equalizer.ui2;

import model.EqualizerOption;

public abstract class EqualizerSwitchMap {
    // Maps enum ordinals to switch case labels.
    public static final int[] $SwitchMap$model$EqualizerOption;

    static {
        // Sized to the enum's current constant count; any ordinal past 2 keeps 0, which none of
        // the labels 1 to 3 uses.
        int[] is = new int[EqualizerOption.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$EqualizerOption = is;
    }
}
