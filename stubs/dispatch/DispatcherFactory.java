// Stand-in for the SDK's dispatcher factory (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package dispatch;

public final class DispatcherFactory extends db.SdkFactory {
    public static final DispatcherFactory INSTANCE = new DispatcherFactory();

    private DispatcherFactory() {
        super(0);
    }
}
