// Stand-in for app measurement's worker task (R8 name f1_2) whose kind 2 registers an event listener
// with the measurement service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class f1_2 implements Runnable {
    private final d1_2 measurement;
    private final c1_2 listener;
    private final int kind;

    public f1_2(d1_2 measurement, c1_2 listener, int kind) {
        this.measurement = measurement;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (measurement.i == null) {
            return;
        }
        try {
            measurement.i.registerOnMeasurementEventListener(listener);
        } catch (RemoteException e) {
            Log.w(measurement.a, "Failed to register event listener", e);
        }
    }
}
