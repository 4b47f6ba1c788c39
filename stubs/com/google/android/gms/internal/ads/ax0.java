// Stand-in for the Mobile Ads SDK's signal task (R8 name ax0): kind 0 reads app/database/AdsLoader's
// signal source, kind 1 its id source.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

import app.database.AdsLoader;

public final class ax0 implements Callable<x9_2> {
    private final AdsLoader loader;
    private final int kind;

    public ax0(AdsLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public x9_2 call() {
        return ((dx0) (kind == 0 ? loader.signalProvider : loader.idProvider)).b();
    }
}
