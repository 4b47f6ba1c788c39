// Stand-in for the Flurry Analytics SDK's task for a report that failed (R8 name): keeps its values; nothing is sent.
package net.zallario;

public final class ReportErrorAction implements Runnable {
    public final Object runner;
    public final int kind;
    public final String name;

    public ReportErrorAction(Object runner, int kind, String name) {
        this.runner = runner;
        this.kind = kind;
        this.name = name;
    }

    @Override
    public void run() {
    }
}
