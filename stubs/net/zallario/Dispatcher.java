// Stand-in for the R8 merge net.zallario.Dispatcher: the Mobile Ads SDK's data-listener collection
// (no-argument form, built by net/zallario/ListenerRegistry.java); it holds nothing.
package net.zallario;

public final class Dispatcher {
    public Dispatcher() {
    }
}
