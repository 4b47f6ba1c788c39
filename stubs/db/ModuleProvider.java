// Stand-in for the provider of the SDK's Dagger module (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package db;

public final class ModuleProvider extends db.SdkFactory {
    public ModuleProvider(ToggleDialog module) {
        super(0, module);
    }
}
