// Stand-in for the Flurry Analytics SDK's event hub (R8 name): hands each event to the listeners added to it
// (nothing adds one here, and nothing is sent).
package net.zallario;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventHub {
    private static final EventHub INSTANCE = new EventHub();
    public final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static EventHub getInstance() {
        return INSTANCE;
    }

    public void dispatch(EventPayload event) {
        for (EventListener listener : listeners) listener.onEvent(event);
    }
}
