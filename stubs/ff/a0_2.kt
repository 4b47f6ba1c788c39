// Kotlin's MutableCollection.addAll(Array) under its R8 name ff.a0_2.m.
package ff

object a0_2 {
    @JvmStatic fun <T> m(collection: MutableCollection<in T>, elements: Array<out T>): Boolean = collection.addAll(elements)
}
