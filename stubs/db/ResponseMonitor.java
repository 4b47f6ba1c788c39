// Stand-in for an SDK factory of one provider (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package db;

import javax.inject.Provider;

public final class ResponseMonitor extends db.SdkFactory {
    public ResponseMonitor(Provider a, int kind) {
        super(kind, a);
    }
}
