// Stand-in for the SDK's session factory (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package android.support.v4.media.session;

public final class j_2 extends db.SdkFactory {
    public j_2(Object a, Object b, Object c, int kind, int variant) {
        super(kind, a, b, c);
    }
}
