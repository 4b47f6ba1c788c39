// Stand-in for the Mobile Ads SDK's Volley network (R8 name dt0) over an HTTP stack; nothing is sent,
// so a request gets no response.
package com.google.android.gms.internal.ads;

import net.zallario.BaseFragment;

public class dt0 {
    public final BaseFragment stack;

    public dt0(BaseFragment stack) {
        this.stack = stack;
    }

    public j8_2 d(k8_2 request) {
        // Always null here, whereas Volley's BasicNetwork returns a NetworkResponse or throws a
        // VolleyError.
        return null;
    }
}
