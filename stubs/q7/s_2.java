// Stand-in for the Mediation Test Suite's list selection state (R8 name q7.s_2).
package q7;

public interface s_2 {
}
