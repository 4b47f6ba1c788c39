// Stand-in for the Mediation Test Suite's ad loader (R8 name utils.j_2; the suite is not served): the
// loaded ad and the listener told of the result.
package com.google.android.ads.mediationtestsuite.utils;

public final class j_2 {
    public Listener d;
    public Object g;

    public interface Listener {
        void b(Object error);

        void d();
    }
}
