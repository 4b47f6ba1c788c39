// Stand-in for kotlin-reflect's storage lazy value (R8 name holder.LazyValue): computed once, on first read.
package holder

class LazyValue<T>(private val compute: () -> T) {
    private val computed by lazy(compute)

    fun getValue(): T = computed
}
