// Stand-ins for Firebase components' lazy provider (R8 names lazy.LazyValue, lazy.LazyValues): made once, on first read.
package lazy

class LazyValue(private val init: () -> Any?) {
    private val computed by kotlin.lazy(init)

    fun getValue(): Any? = computed
}

object LazyValues {
    @JvmStatic
    fun of(init: () -> Any?) = LazyValue(init)
}
