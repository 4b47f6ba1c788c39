// Stand-in for an AppLovin SDK internal (ad SDK) whose click R8 merged into com.applovin.impl.a.a.c_2 kind 1; no ad view is ever shown.
package com.applovin.impl.a.a.b.a;

import android.view.View;

public class c_2 {
    public static void a(c_2 target, View view) {
    }
}
