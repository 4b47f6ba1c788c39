// Stand-in for the Mediation Test Suite's selectable detail item (R8 name q7.q_2).
package q7;

public abstract class q_2 extends i_2 {
}
