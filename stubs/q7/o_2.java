// Stand-in for the Mediation Test Suite's detail holder (R8 name q7.o_2).
package q7;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.elmeza.volume.booter.equalizer.R;

public class o_2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView a;
    public final TextView b;
    public final CheckBox c;
    public final ViewGroup d;
    public final View e;

    public o_2(View view) {
        super(view);
        a = view.findViewById(R.id.gmts_title);
        b = view.findViewById(R.id.gmts_detail);
        c = view.findViewById(R.id.gmts_checkbox);
        d = view.findViewById(R.id.gmts_captions);
        e = view;
    }
}
