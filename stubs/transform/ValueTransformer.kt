// Stand-in for Google datatransport's SQLite event store function type (transport-runtime).
package transform

fun interface ValueTransformer<T, R> {
    fun apply(o: T): R
}
