/*
 * Request filter that returns the shared EMPTY holder for events other than USER_PROPERTY. Its
 * clear method empties this instance's userProperties set.
 */
package net.zallario;

import app.core.MultiHolder;

import java.util.HashSet;

public final class UserPropertyHandler implements net.zallario.RequestFilter {
    public final HashSet userProperties = new HashSet();

    @Override
    public final MultiHolder handleEvent(net.zallario.EventPayload event) {
        if (event.getKey().equals(net.zallario.EventKey.USER_PROPERTY)) {
            com.google.android.gms.internal.play_billing.o1_2.u(event.value);
            throw null;
        }
        return net.zallario.RequestFilter.EMPTY;
    }

    @Override
    public final void clear() {
        userProperties.clear();
    }

}
