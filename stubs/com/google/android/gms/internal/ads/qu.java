// Stand-in for the Mobile Ads SDK's background executor (R8 name qu).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class qu {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
