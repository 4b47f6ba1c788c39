/*
 * Request filter that returns the shared EMPTY holder for every event whose key is not
 * ORIGIN_ATTRIBUTE. Its clear method does nothing.
 */
package net.zallario;

import app.core.MultiHolder;

import java.util.HashSet;

public final class OriginAttributeHandler implements net.zallario.RequestFilter {
    static {
        new HashSet<>();
    }

    @Override
    public final void clear() {
    }

    @Override
    public final MultiHolder handleEvent(net.zallario.EventPayload event) {
        boolean isOrigin = event.getKey().equals(net.zallario.EventKey.ORIGIN_ATTRIBUTE);
        MultiHolder empty = net.zallario.RequestFilter.EMPTY;
        if (isOrigin) {
            android.support.v4.media.d_2.u(event.value);
            throw null;
        }

        return empty;
    }
}
