// Stand-in for the Flurry Analytics SDK's task for the report's non-200 answer (R8 name): keeps its values; nothing is sent.
package net.zallario;

public final class ReportAction implements Runnable {
    public final Object report;
    public final int code;
    public final String response;
    public final int kind;

    public ReportAction(Object report, int code, String response, int kind) {
        this.report = report;
        this.code = code;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
