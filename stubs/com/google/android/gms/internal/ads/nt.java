// Stand-in for the SDK's aggregate factory (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package com.google.android.gms.internal.ads;

import javax.inject.Provider;

public final class nt extends db.SdkFactory {
    public nt(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, Provider i, Provider j) {
        super(0, a, b, c, d, e, f, g, h, i, j);
    }
}
