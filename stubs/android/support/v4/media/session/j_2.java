// Stand-in for an R8-named class (not served) with two forms: the SDK's session factory built by
// app/binding/AppComponent.java (see db.SdkFactory), and Guava's ToStringHelper value holder (Guava is
// not a dependency) as app/ads4/PlayServicesConnector kind 2 prints it: the name (b), the value (c) and
// the next holder (d).
package android.support.v4.media.session;

public final class j_2 extends db.SdkFactory {
    public Object b;
    public Object c;
    public Object d;

    public j_2(Object a, Object b, Object c, int kind, int variant) {
        super(kind, a, b, c);
    }

    public j_2(Object value) {
        super(0);
        this.c = value;
    }
}
