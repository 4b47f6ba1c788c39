// Stand-in for the Mediation Test Suite's ad load item (R8 name q7.d_2): the network to load (a).
package q7;

public class d_2 extends p_2 {
    public Object a;

    public int b() {
        return 4;
    }
}
