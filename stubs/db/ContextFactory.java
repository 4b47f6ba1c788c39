// Stand-in for the SDK's context factory (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package db;

public final class ContextFactory extends db.SdkFactory {
    public ContextFactory(Object module, int kind) {
        super(kind, module);
    }
}
