// Stand-in for the measurement SDK's supplier of its session flags (R8 name; b holds the one instance).
package com.google.android.gms.internal.measurement;

public final class r8_2 {
    public static final r8_2 b = new r8_2();
    private final q8_2 flags = new q8_2() { };

    public q8_2 get() {
        return flags;
    }
}
