/*
 * Holds an image loader's setup in public fields that callers fill before use; the engine, pools,
 * caches, executors and list start as null. The constructor sets only the four final fields: a new
 * map, a q0_2 built from 10 and 0, the number 4, and a u given this instance.
 */
package com.bumptech.glide;

import android.support.v4.media.session.u;

import app.config.util.f0_2;

import app.concurrent.q0_2;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.List;

public final class f_2 {
    public Engine c;
    public BitmapPool d;
    public ArrayPool e;
    public MemoryCache f;
    public GlideExecutor g;
    public GlideExecutor h;
    public DiskCache.Factory i;
    public k9.c_2 j;
    public f0_2 k;
    public f0_2 n;
    public GlideExecutor o;
    public List p;
    public final ArrayMap a;
    public final q0_2 b;
    public final int l;
    public final u m;


    public f_2() {
        this.a = new ArrayMap();
        this.b = new q0_2(10, 0);
        this.l = 4;
        // this is passed before construction ends, so u receives the object while every mutable
        // field is still null.
        this.m = new u(this, 9);
    }

}
