package com.bumptech.glide;

import android.support.v4.media.session.u;

import app.config.util.f0_2;

import app.concurrent.q0_2;

import java.util.List;

import w4.q_2;

/**
 * Fields a, b, l and m are fixed in the constructor; the rest stay null until assigned from
 * outside.
 */
public final class f_2 {
    public q_2 c;
    public x4.c_2 d;
    public x4.g_2 e;
    public y4.e_2 f;
    public z4.c_2 g;
    public z4.c_2 h;
    public y4.d_2 i;
    public k9.c_2 j;
    public f0_2 k;
    public f0_2 n;
    public z4.c_2 o;
    public List p;
    public final r.b_2 a;
    public final q0_2 b;
    public final int l;
    public final u m;


    public f_2() {
        this.a = new r.b_2();
        this.b = new q0_2(10, 0);
        this.l = 4;
        this.m = new u(this, 9);
    }

}
