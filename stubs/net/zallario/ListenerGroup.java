// Stand-in for the Mobile Ads SDK's per-event listener collection (R8 name) that
// net/zallario/ListenerRegistry.java builds for each event kind; it holds nothing.
package net.zallario;

public final class ListenerGroup {
    public final int kind;

    public ListenerGroup(int kind) {
        this.kind = kind;
    }
}
