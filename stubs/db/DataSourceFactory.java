// Stand-in for the SDK's data source factory (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package db;

import javax.inject.Provider;

public final class DataSourceFactory extends db.SdkFactory {
    public DataSourceFactory(Provider a, Provider b, Provider c, Provider d, Provider e, int kind) {
        super(kind, a, b, c, d, e);
    }
}
