// Stand-in for an SDK factory of three providers (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package db;

import javax.inject.Provider;

public final class ThemeDialog extends db.SdkFactory {
    public ThemeDialog(Provider a, Provider b, Provider c, int kind) {
        super(kind, a, b, c);
    }
}
