// Stand-in for the background banner load R8 merged into androidx.appcompat.widget.j_2 (kind 19); the
// flag that selects it is off here and it loads nothing.
package androidx.appcompat.widget

class j_2(vararg args: Any?) : Runnable {
    override fun run() {}
}
