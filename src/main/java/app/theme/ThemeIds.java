package app.theme;

/**
 * Holds a single attribute id; index 0 is the only valid position.
 */
public abstract class ThemeIds {
    // Styleable attribute ids.
    public static final int[] ids = new int[] {
        2130968626
    };

}
