// Stand-in for the Flurry Analytics SDK's event parameters (R8 name): a value and its kind.
package net.zallario;

public final class EventParams {
    public final int value;
    public final int kind;

    public EventParams(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
