// Stand-in for the Mediation Test Suite's list item (R8 name q7.p_2): b is its view mode (1 header,
// 2 ad unit info, 3 detail, 4 ad load, 5 register device).
package q7;

public abstract class p_2 {
    public abstract int b();
}
