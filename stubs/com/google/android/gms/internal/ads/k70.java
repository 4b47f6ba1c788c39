package com.google.android.gms.internal.ads;

/*
 * Stand-in for the R8-named holder that app/equalizer/ui3/MultiLambda's 8D kind reads its icon from
 * (field o); no screen of the app builds one.
 */
public final class k70 {
    public final Object o;

    public k70(Object o) {
        this.o = o;
    }
}
