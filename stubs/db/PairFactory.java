// Stand-in for an SDK factory of two providers (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package db;

import javax.inject.Provider;

public final class PairFactory extends db.SdkFactory {
    public PairFactory(Provider a, Provider b, int kind) {
        super(kind, a, b);
    }
}
