// Stand-in for ProfileInstaller's logging diagnostics as l0_2.k (its R8 field): q logs a result
// code with its data; n has nothing to flush, as the log is written at once.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class ProfileDiagnostics {
    public void q(int code, Object data) {
        Log.d("ProfileInstaller", "result " + code + (data == null ? "" : ": " + data));
    }

    public void n() {
    }
}
