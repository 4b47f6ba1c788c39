// Stand-in for the R8 merge net.zallario.Dispatcher: the Mobile Ads SDK's data-listener collection (no-argument
// form, built by net/zallario/ListenerRegistry.java; it holds nothing) and Flurry's provider listeners by kind
// (3: CallbackHelper reads the network state again when the app's state changes; 4 and 8 keep nothing here).
package net.zallario;

public final class Dispatcher implements EventListener {
    public final Object owner;
    public final int kind;

    public Dispatcher() {
        this(null, 0);
    }

    public Dispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object eventData) {
        if (kind == 3) ((CallbackHelper) owner).post(new ConnectivityTask((CallbackHelper) owner, 3));
    }
}
