/*
 * Holds a client source and an event logger that start as placeholders (an empty source and a
 * MultiHandler) plus a list of items, then registers a ViewState bound to this bridge with the
 * deferred provider.
 */
package ads.wrapper;

import java.util.ArrayList;

import adutil.MultiHandler;

import provider.DeferredProvider;

import deferred.DeferredValue;
import eventlog.EventLogger;
import source.EmptySource;
import source.Source;

public final class SdkBridge {
    /**
     * volatile makes a replacement written on one thread visible to readers on others.
     */
    public volatile Source client;

    public volatile EventLogger dispatcher;

    public final ArrayList items;

    public SdkBridge(DeferredValue adListener) {
        EmptySource nullAdListener = new EmptySource();
        MultiHandler nullDispatcher = new MultiHandler(14, 0);
        this.client = nullAdListener;
        this.items = new ArrayList();
        this.dispatcher = nullDispatcher;
        ViewState stateCallback = new ViewState(this);
        // The cast requires a DeferredProvider and throws ClassCastException otherwise.
        DeferredProvider nullAdapter = (DeferredProvider) adListener;
        nullAdapter.whenReady(stateCallback);
    }
}
