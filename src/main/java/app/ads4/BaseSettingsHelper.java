/*
 * Helper subclass that fixes the HelperBase type to 1 through its constructor.
 */
package app.ads4;

public class BaseSettingsHelper extends HelperBase {
    public BaseSettingsHelper() {
        super(1);
    }
}
