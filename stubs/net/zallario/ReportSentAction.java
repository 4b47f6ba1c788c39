// Stand-in for the Flurry Analytics SDK's task for a report that was delivered (R8 name): keeps its values; nothing is sent.
package net.zallario;

public final class ReportSentAction implements Runnable {
    public final Object manager;
    public final int code;
    public final String name;
    public final String data;

    public ReportSentAction(Object manager, int code, String name, String data) {
        this.manager = manager;
        this.code = code;
        this.name = name;
        this.data = data;
    }

    @Override
    public void run() {
    }
}
