// Stand-in for an AppLovin SDK internal (ad SDK) whose click R8 merged into com.applovin.impl.a.a.c_2 kind 0; no ad view is ever shown.
package com.applovin.impl.a.a;

import android.view.View;

public class a_2 {
    public static void e(a_2 target, View view) {
    }
}
