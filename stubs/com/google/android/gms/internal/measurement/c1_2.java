// Stand-in for app measurement's event listener proxy (R8 name c1_2): the listener it carries.
package com.google.android.gms.internal.measurement;

import events.MeasurementListener;

public final class c1_2 {
    public final MeasurementListener listener;

    public c1_2(MeasurementListener listener) {
        this.listener = listener;
    }
}
