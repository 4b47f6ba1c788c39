// Stand-in for the Mobile Ads SDK's instance factory (R8 name ek1, dagger's InstanceFactory): a provider of one value.
package com.google.android.gms.internal.ads;

public final class ek1 implements hk1 {
    public final Object instance;

    private ek1(Object instance) {
        this.instance = instance;
    }

    public static ek1 a(Object instance) {
        // A null instance is accepted here, whereas dagger's InstanceFactory.create throws on
        // null.
        return new ek1(instance);
    }
}
