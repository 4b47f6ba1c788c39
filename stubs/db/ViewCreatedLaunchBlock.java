// Stand-in for an SDK factory of four providers (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package db;

import javax.inject.Provider;

public final class ViewCreatedLaunchBlock extends db.SdkFactory {
    public ViewCreatedLaunchBlock(Provider a, Provider b, Provider c, Provider d, int kind) {
        super(kind, a, b, c, d);
    }
}
