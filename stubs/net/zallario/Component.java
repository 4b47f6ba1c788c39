// Stand-in for the Flurry Analytics SDK's provider base (com.flurry.android:analytics): a task queue whose listeners
// hear each event it notifies; a report handed to it is dropped, nothing is sent.
package net.zallario;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class Component extends TaskQueue {
    public final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();

    public void subscribe(EventListener listener) {
        listeners.add(listener);
    }

    public void notifyListeners(Object event) {
        for (EventListener listener : listeners) post(() -> listener.onEvent(event));
    }

    public void submitReport(Object report) {
    }
}
