// Stand-in for the R8-merged runnable androidx.activity.i_2, with the kinds the app's files build:
// 21 is the Mediation Test Suite's ad unit list refresh (app/mediation/ui/AdUnitsFragment.java: the
// list is bound again), 27 runs app/ads4/DeferredTask. Its other kinds are not written.
package androidx.activity;

import app.ads4.DeferredTask;
import app.mediation.ui.AdUnitsFragment;

public final class i_2 implements Runnable {
    private final Object target;
    private final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 21) {
            ((AdUnitsFragment) target).adapter.notifyDataSetChanged();
        } else if (kind == 27) {
            ((DeferredTask) target).execute();
        }
    }
}
