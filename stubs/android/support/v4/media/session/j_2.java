// Stand-in for Guava's ToStringHelper value holder (R8 name j_2; Guava is not a dependency), as
// app/ads4/PlayServicesConnector kind 2 prints it: the name (b), the value (c) and the next holder (d).
package android.support.v4.media.session;

public final class j_2 {
    public Object b;
    public Object c;
    public Object d;

    public j_2(Object value) {
        this.c = value;
    }
}
