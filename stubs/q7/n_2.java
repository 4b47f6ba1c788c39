// Stand-in for the Mediation Test Suite's ad unit info holder (R8 name q7.n_2).
package q7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.elmeza.volume.booter.equalizer.R;

public class n_2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView a;
    public final TextView b;
    public final ImageView c;
    public final View d;

    public n_2(View view) {
        super(view);
        a = view.findViewById(R.id.gmts_title);
        b = view.findViewById(R.id.gmts_detail);
        c = view.findViewById(R.id.gmts_status_icon);
        d = view;
    }
}
