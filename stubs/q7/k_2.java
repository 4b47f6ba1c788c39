// Stand-in for the Mediation Test Suite's section header item (R8 name q7.k_2).
package q7;

public class k_2 extends p_2 {
    public String a;

    public int b() {
        return 1;
    }
}
