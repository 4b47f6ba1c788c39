// Stand-in for the Mediation Test Suite's list item type (R8 name q7.i_2; the suite is not served).
package q7;

public interface i_2 {
}
