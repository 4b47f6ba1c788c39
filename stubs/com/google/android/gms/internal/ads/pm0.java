// Stand-in for a Mobile Ads SDK listener type under its R8 name, as net/zallario/ListenerRegistry.java
// registers it; no ad SDK runs here, so nothing implements or calls it.
package com.google.android.gms.internal.ads;

public interface pm0 {
}
