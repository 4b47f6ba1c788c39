// Stand-in for the SDK's clock factory (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package clock;

public final class ClockFactory extends db.SdkFactory {
    public static final ClockFactory INSTANCE = new ClockFactory();

    private ClockFactory() {
        super(0);
    }
}
