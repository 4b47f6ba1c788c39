// Stand-in for the Flurry Analytics SDK's queue of recent reports (com.flurry.android:analytics); always empty.
package net.zallario;

public final class ReportQueue {
    public java.util.List snapshot() {
        return new java.util.ArrayList();
    }
}
