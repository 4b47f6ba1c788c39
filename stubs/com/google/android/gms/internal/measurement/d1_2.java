// Stand-in for app measurement's SDK facade (R8 name d1_2; not rebuilt, nothing extends it): its log
// tag (a), its registered listeners (e), its measurement service (i) and its worker (f).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;

public abstract class d1_2 {
    public final String a = "FA";
    public final ArrayList e = new ArrayList();
    public Service i;

    public abstract void f(Runnable task);

    public interface Service {
        void registerOnMeasurementEventListener(c1_2 listener) throws RemoteException;
    }
}
