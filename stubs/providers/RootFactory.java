// Stand-in for the SDK's root factory (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package providers;

public final class RootFactory extends db.SdkFactory {
    public static final RootFactory INSTANCE = new RootFactory();

    private RootFactory() {
        super(0);
    }
}
