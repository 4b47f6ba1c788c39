// Stand-in for the Mediation Test Suite's ad unit info item (R8 name q7.m_2): title, detail, state.
package q7;

public class m_2 extends p_2 {
    public String a;
    public String b;
    public com.google.android.ads.mediationtestsuite.viewmodels.TestState c;

    public int b() {
        return 2;
    }
}
