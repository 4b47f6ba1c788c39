// Stand-ins for fragment 1.4's special-effects internals under R8 names (fragment 1.3.6 here keeps its
// own package-private): an effect's info (h_2, a() completes it), a transition's info (i_2), an operation (b2_2).
package androidx.fragment.app

open class h_2 {
    fun a() {}
}

class i_2 : h_2()

class b2_2
