// Stand-in for the Mobile Ads SDK's double-check (R8 name ck1, dagger's DoubleCheck.provider): with no
// values drawn from the stand-in providers, the provider itself.
package com.google.android.gms.internal.ads;

/**
 * Returned as is, unwrapped; dagger's DoubleCheck.provider wraps a provider so that its get runs
 * at most once.
 */
public final class ck1 {
    public static hk1 b(hk1 provider) {
        return provider;
    }
}
