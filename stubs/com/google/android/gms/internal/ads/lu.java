// Stand-in for a Google Mobile Ads internal (R8 name lu): its "network available" flag, set by its
// network callback (NetworkStateCallback variant 5).
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class lu {
    public final AtomicBoolean o = new AtomicBoolean(false);
}
