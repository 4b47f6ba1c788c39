// Stand-in for the Flurry Analytics SDK's event-router start tasks (R8 name; kinds 0 and 1): nothing is routed here.
package net.zallario;

public final class ClickOwner implements Runnable {
    public final EventRouter router;
    public final int kind;

    public ClickOwner(EventRouter router, int kind) {
        this.router = router;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
