// Stand-in for a Material date-picker internal (R8-renamed) whose click R8 merged into com.applovin.impl.a.a.c_2 kind 17; its z() never returns normally.
package com.google.android.material.datepicker;

public class l_2 {
    public void z() {
        throw new UnsupportedOperationException("date picker is not part of this app");
    }
}
