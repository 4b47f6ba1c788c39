// Stand-in for the Flurry Analytics SDK's R8-merged task type (com.flurry.android:analytics; kinds 12, 18 and 19:
// a rejected request, the crash-file scan): runs nothing.
package net.zallario;

public class ErrorRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public ErrorRunnable(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
