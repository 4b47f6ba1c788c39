// Stand-in for Firebase's optional provider of a deferred component: it keeps the handlers waiting for
// the component. Firebase Analytics is not rebuilt, so none arrives and they keep waiting.
package provider;

import java.util.ArrayList;

import deferred.DeferredValue;

public final class DeferredProvider implements DeferredValue {
    public final ArrayList<Handler> handlers = new ArrayList<>();

    public interface Handler {
        void handle(Object value);
    }

    /**
     * Handlers are only stored, never called; Firebase's whenAvailable calls a handler at once
     * when the component is already present.
     */
    public synchronized void whenReady(Handler handler) {
        handlers.add(handler);
    }
}
