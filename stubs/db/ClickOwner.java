// Stand-in for an SDK factory of nine providers (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package db;

import javax.inject.Provider;

public final class ClickOwner extends db.SdkFactory {
    public ClickOwner(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, Provider i, int kind) {
        super(kind, a, b, c, d, e, f, g, h, i);
    }
}
