// Stand-in for Timber-style tagged logging (R8 names pj.b_2, pj.a_2): b_2.a.d(tag) sets the tag of the next
// entry and a_2.c() writes that entry to android.util.Log (R8 dropped the message the caller built).
package pj

class b_2 {
    fun d(tag: String) {
        a_2.tag = tag
    }

    companion object {
        @JvmField val a = b_2()
    }
}

object a_2 {
    var tag: String? = null

    fun c() {
        android.util.Log.e(tag ?: "App", "error")
        tag = null
    }
}
