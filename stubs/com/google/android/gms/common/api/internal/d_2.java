// Stand-in for a Play services API client's connection handler under its R8 name (Y: suspended,
// Z: connected); nothing here connects.
package com.google.android.gms.common.api.internal;

public abstract class d_2 {
    public abstract void Y(int cause);

    public abstract void Z();
}
