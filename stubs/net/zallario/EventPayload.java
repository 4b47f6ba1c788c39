// Stand-ins for the Flurry Analytics SDK's event model (R8 names): an event with its key and value, built from
// its parameters, and the keys the handlers ask for. Nothing sends them.
package net.zallario;

public abstract class EventPayload {
    public final Object value;

    public EventPayload(Object value) {
        this.value = value;
    }

    public abstract EventKey getKey();
}
