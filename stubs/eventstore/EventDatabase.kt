// Stand-ins for Google datatransport's SQLite event store internals (transport-runtime, not used
// by the app): its cursor function and its tryWithCursor, which closes the cursor after use.
package eventstore

import android.database.Cursor

fun interface CursorFunction<T, R> {
    fun apply(o: T): R
}

object EventDatabase {
    @JvmStatic
    fun readCursor(cursor: Cursor, function: CursorFunction<Any?, Any?>): Any? = cursor.use { function.apply(it) }
}
