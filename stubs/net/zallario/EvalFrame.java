// Stand-in for the measurement SDK's script evaluation frame (R8 merge), as net/zallario/MultiHolder.kt
// saves and restores its state.
package net.zallario;

public final class EvalFrame {
    public Object state;

    public EvalFrame(Object state) {
        this.state = state;
    }
}
