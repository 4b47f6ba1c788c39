// Base of the stand-ins for an SDK's generated Dagger factories (R8 names; the SDK is not served) that
// app/binding/AppComponent.java wires through Dagger's DoubleCheck and DelegateFactory: each keeps its kind
// and the providers it is built from. Nothing in the app starts that graph and the SDK's objects are not
// rebuilt, so get() has nothing to make and says so.
package db;

import javax.inject.Provider;

public class SdkFactory implements Provider<Object> {
    public final int kind;
    public final Object[] dependencies;

    public SdkFactory(int kind, Object... dependencies) {
        this.kind = kind;
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException(getClass().getName() + " " + kind + ": the SDK's graph is not rebuilt");
    }
}
