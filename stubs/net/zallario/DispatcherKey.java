// Stand-in for the Flurry Analytics SDK's first task of the session-info bus (R8 name): it has no session to read
// here, so it tells the bus's listeners nothing.
package net.zallario;

public final class DispatcherKey implements Runnable {
    public final Bus bus;

    public DispatcherKey(Bus bus) {
        this.bus = bus;
    }

    @Override
    public void run() {
    }
}
