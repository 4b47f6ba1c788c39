// Stand-in for a measurement SDK flag (R8 name): no phenotype config is read, so it keeps its default, off.
package com.google.android.gms.internal.measurement;

public final class oa_2 {
    public static boolean a() {
        return false;
    }
}
