// Stand-in for a measurement SDK factory (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package com.google.android.gms.internal.measurement;

public final class l5_2 extends db.SdkFactory {
    public l5_2(Object a, int kind) {
        super(kind, a);
    }
}
