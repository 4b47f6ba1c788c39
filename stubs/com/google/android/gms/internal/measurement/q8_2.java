// Stand-in for the measurement SDK's session flags interface (R8 name); nothing reads a member of it.
package com.google.android.gms.internal.measurement;

public interface q8_2 {
}
