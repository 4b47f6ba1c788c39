/*
 * Receives the value DeferredProvider eventually delivers and installs it on the bridge, replacing
 * whatever dispatcher was there.
 */
package ads.wrapper;

import connector.EventConnector;
import provider.DeferredProvider;

/**
 * What SdkBridge waits for: once the analytics connector is there, events go to it through
 * AdapterWrapper's event logger in place of the placeholder dispatcher.
 */
public final class ViewState implements DeferredProvider.Handler {
    public final SdkBridge bridge;

    public ViewState(SdkBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void handle(Object value) {
        // The value is cast to EventConnector without a check, so any other type throws
        // ClassCastException.
        bridge.dispatcher = new AdapterWrapper((EventConnector) value, 0);
    }
}
