// Stand-in for Play Billing's internal helper under its R8 name: the response code an activity result
// carries (b) and its warning log (e).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

public final class r_2 {
    /** The billing response code; 6 (error) when the intent carries none. */
    public final int a;

    private r_2(int a) {
        this.a = a;
    }

    public static r_2 b(Intent intent, String tag) {
        if (intent == null) {
            e(tag, "Got null intent!");
            return new r_2(6);
        }
        return new r_2(intent.getIntExtra("RESPONSE_CODE", 6));
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
