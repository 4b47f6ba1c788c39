package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.media.session.u;

import net.zallario.x0;

import java.util.List;
import java.util.Map;

import app.room.c0_2;

import w4.q_2;

public final class g_2 extends ContextWrapper {
    public static final a_2 k = new a_2();
    public i5.e_2 j;
    public final x4.g_2 a;
    public final x0 c;
    public final u d;
    public final List e;
    public final Map f;
    public final q_2 g;
    public final c0_2 h;
    public final int i;
    public final com.google.android.gms.common.j_2 b;


    public g_2(Context context, x4.g_2 a, n3.p_2 source, x0 c, u d, r.b_2 f, List e, q_2 g, c0_2 h, int i) {
        // Keeps only the application context, so holding this object does not keep an Activity
        // alive.
        super(context.getApplicationContext());
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.b = new com.google.android.gms.common.j_2(source);
    }



    /**
     * Casts whatever b returns; anything that is not a k_2 throws ClassCastException here.
     */
    public final k_2 a() {
        return (k_2) b.get();
    }
}
