// Stand-in for an AppCompat widget callback (R8 name a1_2) with two int hooks, as app/wrapper/MultiWrapper implements it.
package androidx.appcompat.widget

interface a1_2 {
    fun e(value: Int)
    fun k(value: Int)
}
