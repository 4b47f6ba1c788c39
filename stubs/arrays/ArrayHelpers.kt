// Stands in for the Kotlin standard library's array helpers (ArraysKt.firstOrNull / first) under the
// R8 name ReflectionTypeArgumentLambda calls.
package arrays

object ArrayHelpers {
    fun firstOrNull(array: Array<out Any?>): Any? = array.firstOrNull()

    fun first(array: Array<out Any?>): Any? = array.first()
}
