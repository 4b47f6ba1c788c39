/*
 * Wraps the application context and carries the loading parts handed to it: an array pool, a
 * target factory, a map, a list, an engine, experiment settings, an int and a registry source.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.media.session.u;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.util.GlideSuppliers;

import java.util.List;
import java.util.Map;

public final class g_2 extends ContextWrapper {
    /**
     * Static, so one instance is shared by every g_2.
     */
    public static final GenericTransitionOptions k = new GenericTransitionOptions();
    public RequestOptions j;
    public final ArrayPool a;
    public final ImageViewTargetFactory c;
    public final u d;
    public final List e;
    public final Map f;
    public final Engine g;
    public final GlideExperiments h;
    public final int i;
    public final com.google.android.gms.common.j_2 b;


    public g_2(Context context, ArrayPool a, GlideSuppliers.GlideSupplier source, ImageViewTargetFactory c, u d, ArrayMap f, List e, Engine g, GlideExperiments h, int i) {
        // Wraps getApplicationContext() of the argument, not the argument itself, so passing an
        // Activity does not keep that Activity referenced here.
        super(context.getApplicationContext());
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        // The supplier is not invoked here; it is handed to b, and a() reads it through b.get().
        this.b = new com.google.android.gms.common.j_2(source);
    }



    /**
     * Casts whatever b returns; anything that is not a Registry throws ClassCastException here.
     */
    public final Registry a() {
        return (Registry) b.get();
    }
}
