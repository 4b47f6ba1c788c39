// Stand-in for the Flurry Analytics SDK's queue of recent reports (com.flurry.android:analytics); always empty.
package net.zallario;

import java.util.ArrayList;
import java.util.List;

public final class ReportQueue {
    public List snapshot() {
        return new ArrayList();
    }
}
