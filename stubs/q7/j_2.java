// Stand-in for the Mediation Test Suite's section header holder (R8 name q7.j_2).
package q7;

public class j_2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final android.widget.TextView a;

    public j_2(android.view.View view) {
        super(view);
        a = (android.widget.TextView) view;
    }
}
