// Stand-in for Play services' SignInOptions (R8 name w9.a_2): the default options (b) a client's settings take.
package w9;

public final class a_2 {
    public static final a_2 b = new a_2();
}
