// Stands in for OkioStorage's close callback (R8 lambda, kind 1): frees the storage's path.
package y0

class d_2(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        val storage = target as e_2
        synchronized(e_2.f) { e_2.e.remove(storage.d.value.toString()) }
    }
}
