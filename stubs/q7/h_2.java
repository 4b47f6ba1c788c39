// Stand-in for the Mediation Test Suite's tab page (R8 name q7.h_2): c is its title's string resource.
package q7;

public final class h_2 {
    public int c;
}
