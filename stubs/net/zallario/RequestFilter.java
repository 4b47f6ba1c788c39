// Stand-in for the Flurry Analytics SDK's event filter (R8 name) that the property handlers implement:
// each turns an event into a holder of what to send, EMPTY when the event isn't theirs.
package net.zallario;

import app.core.MultiHolder;

public interface RequestFilter {
    MultiHolder EMPTY = new MultiHolder(15, (Object) null);

    MultiHolder handleEvent(EventPayload event);

    void clear();
}
