// Stand-in for the Mediation Test Suite's ad load holder (R8 name q7.c_2): its button (f) loads
// nothing, since no ad loads in this build.
package q7;

import android.app.Activity;
import android.view.View;

public class c_2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public Object a;
    public boolean b;
    public final View f;
    public final View.OnClickListener j = view -> {
    };

    public c_2(View view, Activity activity) {
        super(view);
        f = view;
    }

    /** Shows the row's state: the button is enabled while no load runs. */
    public void d() {
        f.setEnabled(!b);
    }
}
