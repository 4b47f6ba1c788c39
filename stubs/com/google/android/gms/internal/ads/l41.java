// Stand-in for the Mobile Ads SDK's future callback (R8 name l41): e on success, n on failure.
package com.google.android.gms.internal.ads;

public interface l41 {
    void e(Object result);

    void n(Throwable throwable);
}
